/*
 * Wraps a server reply in one envelope: a request id, a numeric status, a string code, two message
 * fields, a success flag, a cache flag and a typed payload. Success and message text are each
 * derived from more than one field, so callers should read them through the getters rather than
 * the raw fields.
 */
package com.garrora.saas.climbgame.bean;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.GsonUtil;

import java.io.Serializable;

public class ClimbGameBaseResponse<T> implements Serializable
{
    private String requestId;

    private int status;

    private String code;

    private boolean isNetCache;

    private boolean success;
    
    private String message;
    
    private String msg;

    private T data;

    public int getStatusCode()
    {
        try
        {
            return this.status;
        }catch(Exception e)
        {
            return -1;
        }
    }

    /**
     * Parses the string code. A null or empty code gives -1, and so does a code that is not an
     * integer, such as "abc".
     */
    public int getCode()
    {
        try
        {
            return (TextUtils.isEmpty(code))?-1: Integer.parseInt(code);
        }catch(Exception e)
        {
            return -1;
        }
    }

    /**
     * Reads and writes the string code, not the numeric status. An empty code reads back as "-1".
     */
    public String getStatus()
    {
        return TextUtils.isEmpty(this.code)? "-1" : code;
    }

    public void setStatus(String status)
    {
        this.code = status;
    }

    /**
     * Prefers message and falls back to msg when message is null or empty. setMsg writes only
     * message.
     */
    public String getMsg()
    {
        return TextUtils.isEmpty(this.message)?this.msg:this.message;
    }

    public void setMsg(String msg)
    {
        this.message = msg;
    }

    public T getData()
    {
        return data;
    }

    public void setData(T data)
    {
        this.data = data;
    }

    /**
     * Any one match is enough. For example, status 500 with code "0" still counts as success.
     * isSuccessful reads the separate success flag instead.
     */
    public boolean isSuccess()
    {
        return getStatusCode() == 200 || getCode() == 0 || getCode() == 200;
    }
    
    @Override
    public String toString()
    {
        return GsonUtil.gson().toJson(this);
    }
    
    public String getRequestId()
    {
        return requestId;
    }
    
    public void setRequestId(String requestId)
    {
        this.requestId = requestId;
    }
    
    public boolean isNetCache()
    {
        return isNetCache;
    }

    public void setNetCache(boolean netCache)
    {
        isNetCache = netCache;
    }

    public boolean isSuccessful()
    {
        return success;
    }
}

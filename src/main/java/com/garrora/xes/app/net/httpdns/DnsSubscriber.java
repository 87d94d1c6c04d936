/*
 * Wraps a BaseNetSubscriber and passes items and completion straight through, but on error first
 * tries to resend the failed request through NetHelper's fallback DNS client. A resend happens
 * only when the error is an XesNetThrowable that carries a connect, unknown-host or timeout
 * failure, when the request URL contains one of NetHelper's registered host strings, and when the
 * fallback client exists. The resend happens at most once: its failure or response is posted to
 * the main thread and delivered without another attempt.
 */
package com.garrora.xes.app.net.httpdns;

import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.net.adapter.XesNetThrowable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DnsSubscriber extends ResourceSubscriber {

    private BaseNetSubscriber netSubscriber;

    public DnsSubscriber(BaseNetSubscriber netSubscriber) {
        this.netSubscriber = netSubscriber;
    }

    @Override
    public void onNext(Object o) {
        netSubscriber.onNext(o);
    }

    @Override
    public void onError(Throwable t) {
        // A non-Xes error is passed on unchanged, while an Xes error is unwrapped to its inner
        // throwable before delivery.
        if (t instanceof XesNetThrowable) {
            XesNetThrowable throwable = (XesNetThrowable) t;
            if (throwable.throwable instanceof ConnectException ||
                    throwable.throwable instanceof UnknownHostException ||
                    throwable.throwable instanceof SocketTimeoutException) {
                Request request = throwable.call.request();
                //如果在指定dns列表中，使用httpdns获取数据
                String url = request.url().url().toString();
                boolean inDnsList = false;
                for (String dns : NetHelper.getInstance().getDnsUrlList()) {
                    if (url.contains(dns)) {
                        inDnsList = true;
                        break;
                    }
                }
                OkHttpClient client = NetHelper.getInstance().getOkHttpDnsClient();
                if (inDnsList && client != null) {
                    // Reuses the original Request, so headers and body are sent again unchanged,
                    // now with the fallback DNS resolution.
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Flowable.just(e).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(throwable1 -> {
                                        netSubscriber.onError(throwable1);
                                    });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            Flowable.just(response).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response1 -> {
                                        // A successful resend goes to onHttpResponse with the raw
                                        // Response, not to onNext, and onComplete is never called
                                        // on this path.
                                        netSubscriber.onHttpResponse(response1);
                                    });
                        }
                    });
                } else {
                    netSubscriber.onError(throwable.throwable);
                }
            } else {
                netSubscriber.onError(throwable.throwable);
            }
        } else {
            netSubscriber.onError(t);
        }
    }

    @Override
    public void onComplete() {
        netSubscriber.onComplete();
    }


}

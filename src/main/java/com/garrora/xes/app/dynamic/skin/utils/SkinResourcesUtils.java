/*
 * Resolves host resource ids against a list of loaded skin packages by resource name, and falls
 * back to the host's own resources. A single shared instance is built on the first getInstance
 * call from DynamicResourceManager's context. Skins registered through addApk are searched in the
 * order they were added, and each lookup works on a copy of that list. getIdentifier turns a host
 * id into its entry and type names and returns the id of the first skin that defines the same
 * pair; each loader then checks that number per skin before loading from it. Drawable loaders try
 * host colors and XML drawables first, while getColor reads only the host.
 */
package com.garrora.xes.app.dynamic.skin.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import com.garrora.xes.app.dynamic.skin.DynamicResourceManager;
import com.garrora.xes.app.dynamic.skin.ProxyResources;
import com.garrora.xes.app.dynamic.skin.model.ApkModel;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Description：资源查找与拦截
 * 1，首先去皮肤包中找，有就返回。
 * 2，然后去宿主中找，有就返回。
 * 3，如果都找不到，返回null
 */
public class SkinResourcesUtils {
    /**
     * Zero is never assigned to a real resource, so it serves both as the "no resource" input and
     * as the not-found result, which matches Resources.getIdentifier returning 0 when a name is
     * unknown.
     */
    public static final int INVALID_ID = 0;
    private Resources mAppResources;

    /**
     * Skin packages in search priority, earliest added first; stays null until the first addApk
     * call.
     */
    private List<ApkModel> apkModelList;

    /**
     * Used only to inflate host XML drawables in getDrawableFromXml.
     */
    private Context context;

    private static SkinResourcesUtils instance = null;

    private SkinResourcesUtils(Context context) {
        mAppResources = context.getResources();
        // Keeps the default Resources that a ProxyResources wraps, so host lookups in this class
        // call that instance directly instead of going through the proxy.
        if(mAppResources instanceof ProxyResources){
            mAppResources = ((ProxyResources) mAppResources).getDefault();
        }
        this.context = context;
    }

    public static SkinResourcesUtils getInstance() {
        if (null == instance) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (SkinResourcesUtils.class) {
                if (null == instance) {
                    instance = new SkinResourcesUtils(DynamicResourceManager.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * 增加一个Apk
     * @param apk 皮肤包
     */
    public void addApk(ApkModel apk) {
        if (apkModelList == null) {
            // A synchronized list makes single add and remove calls thread-safe; lookups iterate a
            // copied snapshot instead of holding this list's lock.
            apkModelList = Collections.synchronizedList(new ArrayList<ApkModel>());
        }
        // Appending puts later skins behind earlier ones, so a name defined in two skins resolves
        // to the first one added.
        apkModelList.add(apk);
    }

    /**
     * 移除apk
     * @param apk 皮肤包
     */
    public void removeApk(ApkModel apk) {
        if (apkModelList != null) {
            // Does nothing if no skin was ever added; removal matches by the element's equals.
            apkModelList.remove(apk);
        }
    }

    /**
     * 通过回传一个要替换的id，查询出要被使用的id
     *
     * @param id 要被替换的id
     * @return 找到可替换的id，未找到则返回0
     */
    public int getIdentifier(int id) {
        int result = INVALID_ID;
        try {
            // Host names come first, e.g. a host drawable named bg_main gives entry "bg_main" and
            // type "drawable"; an id unknown to the host throws here and ends in INVALID_ID.
            String entryName = mAppResources.getResourceEntryName(id);
            String typeName = mAppResources.getResourceTypeName(id);
            // Copying gives a stable snapshot while skins are added or removed; if no skin was
            // ever added, copying the null list throws NullPointerException, which the catch below
            // turns into INVALID_ID.
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                // The name is looked up in the skin's own package; the loop ends at the first skin
                // that returns a nonzero id.
                result = apkModel.apkResources.getIdentifier(entryName, typeName, apkModel.apkPackageName);
                if(result != INVALID_ID){
                    break;
                }
            }
        } catch (Exception ignored) {
            result = INVALID_ID;
        }
        return result;
    }

    /**
     * Whether identifier, found by getIdentifier in the first skin that defines the host name, is
     * that name in this skin too. Another skin may use the same number for an unrelated resource.
     */
    private boolean isSkinIdentifier(ApkModel apkModel, int id, int identifier) {
        return apkModel.apkResources.getIdentifier(mAppResources.getResourceEntryName(id),
                mAppResources.getResourceTypeName(id), apkModel.apkPackageName) == identifier;
    }

    /**
     * Returns the host color without consulting any skin package.
     */
    public int getColor(int id) {
        return mAppResources.getColor(id);
    }

    /**
     * 替换getText(int id)
     */
    public CharSequence getText(int id) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        CharSequence result = null;
        // A nonzero identifier already implies at least one skin in the list, so the size check
        // passes whenever the loop matters.
        int identifier = getIdentifier(id);
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    // The number may belong to an unrelated resource in a skin other than the one
                    // that produced it, so each skin loads only when its own lookup of the name
                    // gives the same number.
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        result = apkModel.apkResources.getText(identifier);
                    }
                } catch (NotFoundException ignored) {
                    ignored.printStackTrace();
                }
                if (result != null) {
                    break;
                }
            }
        }
        if (result != null) {
            return result;
        }
        try {
            // Reached when no skin matched or every matching skin returned null; a host miss is
            // logged and gives null instead of throwing.
            return mAppResources.getText(id);
        } catch (NotFoundException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * 替换getDrawable(int id)
     */
    public Drawable getDrawable(int id) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        // Host color values and host XML drawables return here before any skin is searched, so a
        // skin can replace only resources that fail this step, such as bitmap files.
        Drawable result = getDrawableFromXml(id);
        if(result != null){
            return result;
        }
        int identifier = getIdentifier(id);
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        // With identifier from the first skin defining the name, e.g. skins A then
                        // B where only B has bg_main, A's check fails and B loads its drawable.
                        result = apkModel.apkResources.getDrawable(identifier);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    break;
                }
            }
        }
        if (result != null) {
            return result;
        }
        try {
            // Host fallback; a missing host drawable is logged and yields null.
            return mAppResources.getDrawable(id);
        } catch (NotFoundException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * 复写getDrawable方法。
     */
    public Drawable getDrawable(int id, Resources.Theme theme) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        Drawable result = getDrawableFromXml(id);
        if(result != null){
            return result;
        }
        int identifier = getIdentifier(id);
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        // The same theme is passed to the skin's Resources and to the host
                        // fallback below.
                        result = apkModel.apkResources.getDrawable(identifier, theme);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    break;
                }
            }
        }
        if (result != null) {
            return result;
        }
        try {
            return mAppResources.getDrawable(id, theme);
        } catch (NotFoundException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same order as getDrawable, with the density passed through to both the skin and
     * the host.
     */
    public Drawable getDrawableForDensity(int id, int density) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        Drawable result = getDrawableFromXml(id);
        if(result != null){
            return result;
        }
        int identifier = getIdentifier(id);
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        result = apkModel.apkResources.getDrawableForDensity(identifier, density);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    break;
                }
            }
        }
        if (result != null) {
            return result;
        }
        try {
            return mAppResources.getDrawableForDensity(id, density);
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 重写getDrawableForDensity。
     */
    public Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        Drawable result = getDrawableFromXml(id);
        if(result != null){
            return result;
        }
        int identifier = getIdentifier(id);
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        result = apkModel.apkResources.getDrawableForDensity(identifier, density, theme);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    break;
                }
            }
        }
        if (result != null) {
            return result;
        }
        try {
            return mAppResources.getDrawableForDensity(id, density, theme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Callers get an Integer for host resources of type color and a Drawable otherwise, so they
     * must check which one was returned; an id unknown to the host throws NotFoundException here.
     */
    public Object getBackground(int id) {
        if (mAppResources.getResourceTypeName(id).equals("color")) {
            return getColor(id);
        } else {
            return getDrawable(id);
        }
    }

    /**
     * 通过资源直接读取文件。
     * @throws NotFoundException
     */
    public InputStream openRawResource(int id) throws NotFoundException {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        int identifier = getIdentifier(id);
        // Host fallback happens only when no skin defines the name; the host call may throw
        // NotFoundException.
        if (identifier == INVALID_ID) {
            return mAppResources.openRawResource(id);
        }
        InputStream inputStream = null;
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        inputStream = apkModel.apkResources.openRawResource(identifier);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    break;
                }
            }
        }
        // When some skin defines the name but none passes the number check or opens it, null is
        // returned without trying the host.
        return inputStream;
    }

    /**
     * 通过资源直接读取文件。
     * @throws NotFoundException
     */
    public InputStream openRawResource(int id, TypedValue value) throws NotFoundException{
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        int identifier = getIdentifier(id);
        if (identifier == INVALID_ID) {
            // The value object is filled by whichever Resources opens the stream, so on a skin hit
            // it describes the skin's resource.
            return mAppResources.openRawResource(id, value);
        }
        InputStream inputStream = null;
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        inputStream = apkModel.apkResources.openRawResource(identifier, value);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    break;
                }
            }
        }
        // As in the one-argument form, a skin name match with no stream from any skin returns
        // null, not the host stream.
        return inputStream;
    }

    /**
     * 读取文件描述资源
     * @throws NotFoundException
     */
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException{
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        int identifier = getIdentifier(id);
        if (identifier == INVALID_ID) {
            // Only a skin name miss reaches the host; the host may throw NotFoundException for
            // unknown ids.
            return mAppResources.openRawResourceFd(id);
        }
        AssetFileDescriptor assetFileDescriptor = null;
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        assetFileDescriptor = apkModel.apkResources.openRawResourceFd(identifier);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (assetFileDescriptor != null) {
                    break;
                }
            }
        }
        return assetFileDescriptor;
    }

    /**
     * 从宿主资源直接解析颜色或xml drawable
     */
    private Drawable getDrawableFromXml(int id){
        if(id == INVALID_ID){
            return null;
        }
        Drawable drawable = null;
        TypedValue value = new TypedValue();
        // Resolving references follows aliases to the final value; this call sits outside the try,
        // so an id the host lacks throws NotFoundException out of the drawable getters.
        mAppResources.getValue(id, value, true);
        // Any color int value type, such as #RRGGBB or #AARRGGBB, becomes a ColorDrawable of the
        // host color.
        if(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT){
            drawable = new ColorDrawable(mAppResources.getColor(id));
        }else {
            XmlResourceParser parser = null;
            try {
                // For file-backed resources the resolved string is the file path, e.g.
                // res/drawable/shape.xml qualifies, while res/drawable/icon.png does not and
                // leaves drawable null.
                if(value.string != null && value.string.toString().endsWith("xml")){
                    parser = mAppResources.getXml(id);
                    AttributeSet attrs = Xml.asAttributeSet(parser);
                    int type;
                    // Skips the prolog and other non-tag events so the parser sits on the root
                    // element when it is handed over.
                    while ((type = parser.next()) != XmlPullParser.START_TAG &&
                            type != XmlPullParser.END_DOCUMENT) {
                        // Empty loop
                    }
                    if (type != XmlPullParser.START_TAG) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    // Receives the parser positioned on the root start tag together with the host
                    // context and the original id.
                    drawable = DrawableUtils.createFromXmlInner(context, parser, attrs, id);
                }
            } catch (Exception ignored){
                ignored.printStackTrace();
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }
        }
        return drawable;
    }

    /**
     * 支持动态展示图片
     */
    public Movie getMovie(int id) {
        if (id == INVALID_ID) {// 如果找不到，则直接返回
            return null;
        }
        // Movies skip the XML step and use the same skin-first search, then the host, with a
        // missing host resource giving null.
        int identifier = getIdentifier(id);
        Movie movie = null;
        if (identifier != INVALID_ID && apkModelList != null && apkModelList.size() > 0) {
            List<ApkModel> apkModels = new ArrayList<>(apkModelList);
            for (ApkModel apkModel : apkModels) {
                try {
                    if (isSkinIdentifier(apkModel, id, identifier)) {
                        movie = apkModel.apkResources.getMovie(identifier);
                    }
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                if (movie != null) {
                    break;
                }
            }
        }
        if (movie != null) {
            return movie;
        }
        try {
            return mAppResources.getMovie(id);
        } catch (NotFoundException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    @Deprecated
    public AssetManager getAssetManager(){
        // Delegates to DynamicResourceManager and does not use this instance's state.
        return DynamicResourceManager.getAssetManager();
    }

}

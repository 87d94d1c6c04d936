/*
 * Builds the signal handlers chosen by name, prepares a preprocessor on one background thread,
 * then answers each SEI time by finding the page for that time and asking every handler for its
 * signals. init must be called first, and dispatchSEI does nothing until the background task has
 * set isInitialized and posted onInitialized to the main thread. State shared with other classes
 * lives in the GlobalShareData singleton: init writes the root dir, record flag and template
 * mapper, and dispatchSEI reads and updates lastTime and lastPageId. The constructor and release
 * both reset that singleton, which also drops the logger, so setLogger must be called after
 * construction.
 */
package com.tormetra.lele.signal_simulator.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormetra.lele.signal_simulator.SignalCallback;
import com.tormetra.lele.signal_simulator.handler.ClassroomSignalHandler;
import com.tormetra.lele.signal_simulator.handler.GraffitiSignalHandler;
import com.tormetra.lele.signal_simulator.handler.ISignalHandler;
import com.tormetra.lele.signal_simulator.handler.ItsSignalHandler;
import com.tormetra.lele.signal_simulator.log.ILogger;
import com.tormetra.lele.signal_simulator.log.SignalSimulatorLog;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;
import com.tormetra.lele.signal_simulator.processor.SignalPreProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SignalSimulatorInner implements ISignalSimulator {
    
    private static final String TAG = "Simulator";
    
    /**
     * {@link HandlerType}
     */
    private final Map<String, Class<? extends ISignalHandler>> supportMap = new LinkedHashMap<>();
    /**
     * Gets onInitialized on the main thread and onSignals on whichever thread calls dispatchSEI;
     * release clears it.
     */
    private SignalCallback signalCallback;
    /**
     * Main-looper handler created by init and used only to deliver onInitialized.
     */
    private Handler handler;
    /**
     * Single thread, so the preprocessing runs off the caller's thread.
     */
    private ExecutorService executorService;
    /**
     * Volatile because the background task compares it with the instance it captured to tell
     * whether a release or newer init has happened.
     */
    private volatile SignalPreProcessor signalPreProcessor;
    /**
     * Null until init; its order follows supportMap, so handlers are queried as its, classroom,
     * graffiti.
     */
    private List<ISignalHandler> handlers;
    
    /**
     * Written on the executor thread and read by dispatchSEI callers, hence volatile.
     */
    private volatile boolean isInitialized;
    
    /**
     * The reset here also clears any logger set before construction.
     */
    public SignalSimulatorInner() {
        supportMap.put(HandlerType.its, ItsSignalHandler.class);
        supportMap.put(HandlerType.classroom, ClassroomSignalHandler.class);
        supportMap.put(HandlerType.graffiti, GraffitiSignalHandler.class);
        
        handlers = null;
        
        GlobalShareData.getInstance().reset();
    }
    
    @Override
    public void init(String signalRootDir, String signalMapperFilePath, JSONObject signalTplMapper, boolean isRecordType, String[] handlerTypes) {
        // An empty mapper path returns before any state is set, so the preprocessor stays null and
        // dispatchSEI returns at once.
        if (TextUtils.isEmpty(signalMapperFilePath)) {
            SignalSimulatorLog.serverLogE(TAG, "mapperFilePath is null.");
            return;
        }
        
        SignalSimulatorLog.serverLog(TAG, "init \nroot=" + signalRootDir + " , \nmapper=" + signalMapperFilePath +
                " , \nisRecordType= " + isRecordType +
                " , \nhandlersType=" + (handlerTypes == null ? null : Arrays.toString(handlerTypes)));
        
        // Other classes read these globals, for example SignalFileMapperModel.toString strips
        // signalRootDir from paths.
        GlobalShareData.getInstance().signalRootDir = signalRootDir;
        GlobalShareData.getInstance().isRecordType = isRecordType;
        GlobalShareData.getInstance().signalTplMapper = signalTplMapper;
        
        handlers = new ArrayList<>();
        ClassroomSignalHandler crh = null;
        // Looping over supportMap instead of handlerTypes skips unknown names, makes one handler
        // per type even if a name repeats, and fixes the order: {"graffiti","its","foo","its"}
        // yields its then graffiti.
        if (handlerTypes != null) {
            List<String> typeList = Arrays.asList(handlerTypes);
            for (String type : supportMap.keySet()) {
                if (typeList.contains(type)) {
                    Class<? extends ISignalHandler> handlerClz = supportMap.get(type);
                    if (handlerClz == null) {
                        continue;
                    }
                    try {
                        // Needs an accessible no-argument constructor; on failure the stack trace
                        // is printed, that handler is left out and init carries on.
                        ISignalHandler handler = handlerClz.newInstance();
                        handlers.add(handler);
                        // Only the classroom handler is passed to the preprocessor; crh stays null
                        // if classroom was not requested.
                        if (type.equals(HandlerType.classroom)) {
                            crh = (ClassroomSignalHandler) handler;
                        }
                    } catch (IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        // Created even when handlerTypes is null, so time-to-page lookup still works with no
        // handlers.
        signalPreProcessor = new SignalPreProcessor(signalMapperFilePath, crh);
        
        handler = new Handler(Looper.getMainLooper());
        executorService = Executors.newSingleThreadExecutor();
        // The preprocessor is captured at submit time and the handler inside the task, so a
        // concurrent release or a later init is checked before use.
        final SignalPreProcessor preProcessor = signalPreProcessor;
        executorService.submit(() -> {
            if (preProcessor != null) {
                preProcessor.startPreProcess();
            }
            // A task from an earlier init must not mark the current one as ready.
            if (signalPreProcessor != preProcessor) {
                return;
            }
            // Set only after startPreProcess returns, so dispatchSEI never queries a half-prepared
            // preprocessor.
            isInitialized = true;
            Handler mainHandler = handler;
            if (mainHandler != null) {
                // The callback is read when the post runs, so one set after init still gets
                // onInitialized.
                mainHandler.post(() -> {
                    SignalCallback callback = signalCallback;
                    if (callback != null) {
                        callback.onInitialized();
                    }
                });
            }
            
        });
    }
    
    @Override
    public boolean isInitialized() {
        return isInitialized;
    }
    
    @Override
    public void dispatchSEI(boolean isFromUser, long diffTime) {
        // True before init, after release, or when init returned early on an empty mapper path.
        if (signalPreProcessor == null) {
            return;
        }
        if (!isInitialized()) {
            SignalSimulatorLog.serverLogE(TAG, "模拟器还在初始化中...");
            return;
        }
        
        // lastTime is -1 right after a reset, so a first call with time 5000 logs diff 5001.
        String msg = "dispatchSEI <> fromUser=" + isFromUser + " , time=" + diffTime +
                " , lastTime=" + GlobalShareData.getInstance().lastTime + " , diff=" + (diffTime - GlobalShareData.getInstance().lastTime);
        SignalSimulatorLog.logD(TAG, msg);
        
        // Null when diffTime lies outside every page; handlers are still queried with null.
        SignalFileMapperModel mapperModel = signalPreProcessor.queryPageMapperModel(diffTime);
        SignalSimulatorLog.logD(TAG, "时间定位到页码信息 mapperModel=" + (mapperModel == null ? "时间未定位到页码信息" : mapperModel));
        
        System.out.println("\n");
        
        System.out.println("\n");
        
        if (handlers != null) {
            for (ISignalHandler handler : handlers) {
                // The result is iterated without a null check, so querySignals must return a list,
                // empty when nothing matches.
                List<ResultModel> result = handler.querySignals(isFromUser, diffTime, mapperModel);
                
                SignalSimulatorLog.logD(TAG, handler.getClass().getSimpleName() + " >> 找到信令 >> ");
                for (ResultModel o : result) {
                    SignalSimulatorLog.logD(TAG, o.toString());
                }
                
                System.out.println("\n");
                
                // Called once per handler, even for an empty result; pageId is null when no page
                // matched.
                if (signalCallback != null) {
                    signalCallback.onSignals(mapperModel == null ? null : mapperModel.pageId, result);
                }
            }
        }
        
        // lastPageId keeps the previous page when no page matched, while lastTime is updated on
        // every dispatch.
        if (mapperModel != null) {
            GlobalShareData.getInstance().lastPageId = mapperModel.pageId;
        }
        GlobalShareData.getInstance().lastTime = diffTime;
    }
    
    @Override
    public String[] getSupportedHandlersType() {
        // Order follows insertion in the constructor: its, classroom, graffiti.
        return supportMap.keySet().toArray(new String[0]);
    }
    
    @Override
    public boolean isSupportedHandlerType(String handlerType) {
        return handlerType != null && supportMap.containsKey(handlerType);
    }
    
    @Override
    public void setSignalCallback(SignalCallback signalCallback) {
        this.signalCallback = signalCallback;
    }
    
    @Override
    public void setLogger(ILogger logger) {
        // GlobalShareData holds the logger weakly, so the caller must keep its own reference.
        GlobalShareData.getInstance().setLogger(logger);
    }
    
    @Override
    public void release() {
        SignalSimulatorLog.serverLog(TAG, "release");
        // Logged before the reset, since the reset drops the logger and later messages go nowhere.
        GlobalShareData.getInstance().reset();
        
        if (executorService != null) {
            try {
                // shutdown does not stop a running preprocess; that task sees signalPreProcessor
                // set to null below and skips setting isInitialized.
                executorService.shutdown();
                executorService = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        if (handler != null) {
            // Drops an onInitialized post that has not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        
        signalCallback = null;
        
        isInitialized = false;
        
        if (handlers != null) {
            for (ISignalHandler handler : handlers) {
                handler.release();
            }
            handlers.clear();
            handlers = null;
        }
        
        // Cleared last; dispatchSEI checks this field first and then returns.
        signalPreProcessor = null;
    }
    
    /**
     * Name keys shared by supportMap, init and isSupportedHandlerType; the annotation type only
     * holds the constants.
     */
    private @interface HandlerType {
        String its = "its";
        String classroom = "classroom";
        String graffiti = "graffiti";
    }
    
}

/*
 * Process-wide module store behind ModuleManager, keyed by name plus interface type. initModules
 * walks the modules in registration order and initialises each IInit module either inline or on a
 * single background thread. Each GsonConfigurable module then adjusts one shared GsonBuilder, and
 * the resulting Gson is passed to JsonUtils.save.
 */
package com.lansavik.baseui.framework.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.lansavik.baseui.framework.GsonConfigurable;
import com.lansavik.baseui.framework.IAsyncInit;
import com.lansavik.baseui.framework.IInit;
import com.lansavik.baseui.framework.Module;
import com.lansavik.baseui.framework.ModuleManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import z.hol.json.JsonUtils;

/**
 * 当前模块的集中存储器
 */
class ModuleRegistryImpl implements ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleRegistryImpl();

    /**
     * A LinkedHashMap keeps first-registration order for initModules; re-registering a key
     * replaces the instance but keeps its original position.
     */
    private final HashMap<String, Module> modules = new LinkedHashMap<String, Module>();
    private ExecutorService executor = null;

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    private ModuleRegistryImpl() {
    }

    @Override
    @NonNull
    public Module getModule(@NonNull String name, Class<? extends Module> type) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException();
        }
        String key = buildKey(name, type);
        final Module module = modules.get(key);
        return module == null ? missingModule(type) : module;
    }

    @Override
    public void registerModule(String name, Class<? extends Module> type, Module impl) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException();
        }
        String key = buildKey(name, type);
        modules.put(key, impl);

    }

    public GsonBuilder createGson() {
        GsonBuilder gson = new GsonBuilder();
        gson.disableHtmlEscaping();
        // Maps Java field names to snake_case JSON keys; for example, userName becomes user_name.
        gson.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gson;
    }

    @Override
    public void initModules(Context context) {
        GsonBuilder gson = createGson();
        for (Module module : modules.values()) {
            if (IInit.class.isInstance(module)) {
                boolean initialized = true;
                if (!(module instanceof IAsyncInit)) {
                    // Runs on the calling thread; an init that registers modules changes the map
                    // mid-loop, and the loop then throws ConcurrentModificationException.
                    initialized = ((IInit)module).init(context);
                } else {
                    // 异步初始化的模块交给单线程执行器
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                    executor.submit(new InitRunnable(context, (IInit) module));
                    // Async modules count as initialised here; their failures are logged only by
                    // InitRunnable.
                    initialized = true;
                }
                if (!initialized) {
                    Log.e("ModuleOperator", module.getClass().getSimpleName() + " init error");
                }
            }
            if (module instanceof GsonConfigurable) {
                GsonConfigurable configurable = (GsonConfigurable) module;
                configurable.configure(gson);
            }
        }
        if (executor != null) {
            // shutdown lets the queued inits run one after another but does not wait for them, so
            // Gson is saved and this method returns while async inits may still be running.
            executor.shutdown();
            executor = null;
        }
        JsonUtils.save(gson.create());
    }

    private String buildKey(String name, Class<?> type) {
        // Example: name "user" with type com.x.UserModule gives "user:com.x.UserModule"; a null
        // type gives "user:null".
        return name + ":" + (type != null ? type.getName() : "null");
    }

    public Module missingModule(Class<? extends Module> type) {
        ModuleOperator.logError("模块 " + type.getSimpleName() + " 未注册!!");
        return null;
    }
}

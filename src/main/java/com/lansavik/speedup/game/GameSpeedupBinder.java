/*
 * Binder that carries a GameSpeedupService, so a client holding it can get the service instance
 * through getService.
 */
package com.lansavik.speedup.game;

import android.os.Binder;

public class GameSpeedupBinder extends Binder {

    final GameSpeedupService service;

    /**
     * 构造方法
     *
     */
    public GameSpeedupBinder(GameSpeedupService service) {
        this.service = service;
    }

    /**
     * 获取游戏服务
     * @return 服务
     */
    public GameSpeedupService getService() {
        return service;
    }
}

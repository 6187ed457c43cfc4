package com.lansavik.update.check;

import com.lansavik.update.model.UpdateResult;

/***
 * 该接口用于检查应用是否有更新，如果有，则返回更新的数据包
 * 
 */
public interface UpdateCheckApi {

    /**
     * 检查应用是否更新
     * 
     * @param pkg 产品名称
     * @return 更新的数据包
     */
    public UpdateResult checkUpdate(String pkg);
}

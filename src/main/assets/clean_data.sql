-- Clean rules read by CleanCacheDb (table cache_data), shipped as clean_data.db.zip.
-- pathstring: a folder relative to external storage ("@" may join parts; "//" starts regex
-- components). pathtype: 1 plain path, 2 pattern path. cleantype: 1 = safe, preselected and used
-- by the quick scan; 0 = deep scan only. contenttype: 1 cache, 2 log, 3 temp, 4 image cache.
CREATE TABLE cache_data (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    pkgname TEXT NOT NULL,
    pathtype INTEGER NOT NULL DEFAULT 1,
    pathstring TEXT NOT NULL,
    cleantype INTEGER NOT NULL DEFAULT 0,
    cleanoperation INTEGER NOT NULL DEFAULT 0,
    contenttype INTEGER NOT NULL DEFAULT 1,
    privacytype INTEGER NOT NULL DEFAULT 0,
    needcheck INTEGER NOT NULL DEFAULT 0,
    cleanmediaflag INTEGER NOT NULL DEFAULT 0,
    strallshowinfo TEXT
);
CREATE INDEX cache_data_pkg ON cache_data (pkgname);
INSERT INTO cache_data (pkgname, pathtype, pathstring, cleantype, contenttype, strallshowinfo) VALUES
    ('com.tencent.mm', 1, 'tencent/MicroMsg/CheckResUpdate', 1, 1, 'WeChat update cache'),
    ('com.tencent.mm', 1, 'tencent/MicroMsg/xlog', 1, 2, 'WeChat logs'),
    ('com.tencent.mobileqq', 1, 'tencent/MobileQQ/diskcache', 1, 1, 'QQ disk cache'),
    ('com.tencent.mobileqq', 2, 'tencent/MobileQQ//\d+/ptt', 0, 3, 'QQ voice temp files'),
    ('com.sina.weibo', 1, 'sina/weibo/.weibo_pic_new', 1, 4, 'Weibo image cache'),
    ('com.UCMobile', 1, 'UCDownloads/cache', 1, 1, 'UC Browser cache'),
    ('com.baidu.BaiduMap', 1, 'BaiduMap/cache', 0, 1, 'Baidu Maps tile cache'),
    ('com.tencent.mobileqq', 1, 'tencent/QQ_Images', 1, 4, 'QQ image cache'),
    ('com.tencent.mobileqq', 1, 'tencent/QQfile_recv', 0, 1, 'QQ received files'),
    ('com.tencent.mm', 1, 'tencent/MicroMsg/WeiXin', 0, 4, 'WeChat saved pictures'),
    ('com.tencent.mm', 1, 'tencent/MicroMsg/video', 0, 1, 'WeChat videos'),
    ('com.tencent.mm', 2, 'tencent/MicroMsg//[0-9a-f]{32}/sns', 0, 4, 'WeChat moments pictures'),
    ('com.tencent.mm', 2, 'tencent/MicroMsg//[0-9a-f]{32}/favorite', 0, 4, 'WeChat favorites');

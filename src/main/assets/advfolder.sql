-- Ad folder rules read by AdvFolderDao, shipped as advfolder.zip. The app looks folders up by the
-- MD5 of name + salt (CryptoUtils.getSaltedHash), chained with "+" for nested folders; the rows
-- are written here by plain name in advfolder_plain and hashed by build_rules.py.
CREATE TABLE advfolder (path TEXT NOT NULL, describeinfo TEXT, srsid INTEGER);
CREATE INDEX advfolder_path ON advfolder (path);
CREATE TABLE advfolder_describeinfo (id INTEGER PRIMARY KEY, value TEXT);
CREATE TABLE advfolder_plain (path TEXT NOT NULL, describeinfo TEXT, srsid INTEGER);
INSERT INTO advfolder_describeinfo (id, value) VALUES
    (1, 'Ad cache'),
    (2, 'Ad material downloads');
INSERT INTO advfolder_plain (path, describeinfo, srsid) VALUES
    ('youmicache', 'Youmi ad SDK cache', 1),
    ('tencent/ams', 'Tencent ad material', 2),
    ('.DataStorage/adcache', 'Ad SDK cache', 1);

#!/usr/bin/env python3
# Builds clean_data.db.zip and advfolder.zip (one database entry each) from the SQL beside it.
# Run from anywhere: python3 src/main/assets/build_rules.py
import hashlib, os, sqlite3, tempfile, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
SALT = "SALT_PLACEHOLDER"  # CryptoUtils.salt


def salted(name):
    return hashlib.md5((name + SALT).encode("utf-8")).hexdigest()


def build(sql_name, db_name, zip_name, post=None):
    with tempfile.TemporaryDirectory() as tmp:
        db_path = os.path.join(tmp, db_name)
        con = sqlite3.connect(db_path)
        with open(os.path.join(HERE, sql_name), encoding="utf-8") as f:
            con.executescript(f.read())
        if post:
            post(con)
        con.commit()
        con.execute("VACUUM")
        con.close()
        with zipfile.ZipFile(os.path.join(HERE, zip_name), "w", zipfile.ZIP_DEFLATED) as z:
            info = zipfile.ZipInfo(db_name, date_time=(2020, 1, 1, 0, 0, 0))
            info.compress_type = zipfile.ZIP_DEFLATED
            with open(db_path, "rb") as f:
                z.writestr(info, f.read())


def hash_advfolders(con):
    rows = con.execute("SELECT path, describeinfo, srsid FROM advfolder_plain").fetchall()
    con.executemany("INSERT INTO advfolder (path, describeinfo, srsid) VALUES (?, ?, ?)",
                    [("+".join(salted(p) for p in path.split("/")), d, s) for path, d, s in rows])
    con.execute("DROP TABLE advfolder_plain")


build("clean_data.sql", "clean_data.db", "clean_data.db.zip")
build("advfolder.sql", "advfolder", "advfolder.zip", hash_advfolders)

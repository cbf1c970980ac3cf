/*
 * On start-up, unpacks the bundled asset game.zip into a web_root folder under the app cache
 * directory and starts a LocalFileServer on port 9990 that serves its game subfolder. The
 * extraction and the server root both read ServerConfig.path, so it is set first. Extraction
 * errors are only logged, while a failed server start ends onCreate with a RuntimeException.
 */
package com.melvovex.wapp;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import server.LocalFileServer;
import server.ServerConfig;

/**
 * 程序入口
 */
public class MyApplication extends Application {
    public NanoHTTPD server;

    //开启assets目录下本地文件作为http服务器供webview加载相关web
    @Override
    public void onCreate() {
        super.onCreate();
        ServerConfig.getInstance().path = getCacheDir().getAbsolutePath() + "/web_root/";


        String destination = ServerConfig.getInstance().path;
        if (!TextUtils.isEmpty(destination)) {
            // The path ends in a separator, so this cut keeps the web_root directory itself:
            // ".../cache/web_root/" becomes ".../cache/web_root".
            int index = destination.lastIndexOf(File.separator);
            if (index == -1) {//不存在文件路径
                destination = "";
            } else {
                destination = destination.substring(0, index);
            }
        }
        if (!TextUtils.isEmpty(destination)) {
            File file = new File(destination);
            if (!file.exists() || !file.isDirectory()) file.mkdirs();
        }



        String rootPath = ServerConfig.getInstance().path;
        Log.e("ZipUtil", "unZip:");
        File dest = new File(rootPath);
        if (!dest.exists()) dest.mkdirs();
        try (InputStream inputStream = getAssets().open("game.zip");
             ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {

            ZipEntry ze = zipInputStream.getNextEntry();

            // A 1 MiB buffer is shared by all entries, and count holds the number of bytes from
            // the last read.
            byte[] buffer = new byte[1024 * 1024];
            int count = 0;

            while (ze != null) {
                if (ze.isDirectory()) {
                    try {
                        // mkdir creates only one level, so an entry's parent directory must
                        // already exist, as it must for createNewFile on file entries below.
                        File sub = new File(rootPath + File.separator + ze.getName());
                        Log.e("ZipUtil", "isDirectory file:" + sub.getAbsolutePath());
                        sub.mkdir();
                    } catch (Exception e) {
                        Log.e("ZipUtil", "111111" + e.getMessage());
                    }
                } else {
                    try {
                        File sub = new File(rootPath + File.separator +  ze.getName());
                        Log.e("ZipUtil", "isFile  file:" + sub.getAbsolutePath());

                        sub.createNewFile();
                        try (FileOutputStream fileOutputStream = new FileOutputStream(sub)) {
                            // read stops at the end of the current entry, so each file receives
                            // exactly that entry's bytes.
                            while ((count = zipInputStream.read(buffer)) > 0) {
                                fileOutputStream.write(buffer, 0, count);
                            }
                        }
                    } catch (IOException e) {
                        // A failed entry is logged and extraction moves on to the next one.
                        Log.e("ZipUtil", "222222" + e.getMessage());

                    }

                }
                ze = zipInputStream.getNextEntry();
            }

        } catch (Exception e) {
            Log.e("ZipUtil", e.getMessage());

        }



        // The root is path plus "/game", e.g. ".../web_root//game", since path already ends in a
        // separator.
        server = new LocalFileServer(this, 9990, ServerConfig.getInstance().path + "/game");

        try {
            server.start();
        } catch (IOException ioe) {
            Log.e("DemoApplication", ioe.getMessage());
            // Rethrowing makes a failed bind, e.g. port 9990 already in use, stop the
            // application's start-up.
            throw new RuntimeException(ioe);
        }
    }

    // The server holds port 9990 until the application ends.
    @Override
    public void onTerminate() {
        if (server != null) server.stop();
        super.onTerminate();
    }
}

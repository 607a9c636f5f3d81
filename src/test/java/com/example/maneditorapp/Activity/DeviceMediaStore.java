/*
 * Each test calls install() before its activity is built, so media-store inserts made by the
 * screens land in this provider. Tests then read lastInsert to tell whether a save reached the
 * media store. call() answers any method with a file URI for the path passed as arg.
 */
package com.example.maneditorapp.Activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The media store of a device running the app's target (API 28): it takes the legacy "_data" rows the
 * editors insert (Robolectric's own fake refuses them, as scoped storage does) and answers the framework's
 * scan of a file:// capture target with a URI of the same file.
 */
public class DeviceMediaStore extends ContentProvider {
    /**
     * The values of the latest insert since install(); it stays null when no save reached the
     * media store.
     */
    static ContentValues lastInsert;

    /** Installs it for one test, and drops FileProvider's cached roots, which hold the last test's storage folder. */
    static void install() throws Exception {
        lastInsert = null;
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // FileProvider keeps its roots in a static map, so it is cleared through reflection and
        // the next lookup resolves them against this test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Override public boolean onCreate() { return true; }
    /**
     * Every insert gets "1" appended to the URI it was sent to, and only the latest values are
     * kept.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { lastInsert = values; return Uri.withAppendedPath(uri, "1"); }
    @Override public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
        return out;
    }
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}

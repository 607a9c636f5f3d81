package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.example.maneditorapp.Activity.BlendMish;
import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverBlendMishRunnable implements Runnable {
    public final MakeOver makeOver;
    public final Uri uri;
    public MakeOverBlendMishRunnable(MakeOver makeOver, Uri uri) {
        this.makeOver = makeOver;
        this.uri = uri;
    }

    @Override
    public void run() {
        Intent blendMish = new Intent(makeOver, BlendMish.class);
        // uri must be non-null. BlendMish reads it as a string under "image_Uri", and its result
        // returns with blendMishRequestCode.
        blendMish.putExtra("image_Uri", uri.toString());
        makeOver.startActivityForResult(blendMish, makeOver.blendMishRequestCode);
    }
}

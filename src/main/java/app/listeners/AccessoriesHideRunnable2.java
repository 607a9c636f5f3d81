package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.Accessories;

public class AccessoriesHideRunnable2 implements Runnable {
    public final Accessories accessories;
    public AccessoriesHideRunnable2(Accessories accessories) {
        this.accessories = accessories;
    }

    @Override
    public void run() {
        // INVISIBLE hides dontClickbtn but keeps its layout space.
        accessories.dontClickbtn.setVisibility(View.INVISIBLE);
    }
}

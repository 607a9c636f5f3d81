/*
 * Locks the main screen's crop view to a fixed aspect ratio. It colors the square button as
 * pressed and the free-size button as default, the reverse of MainActivityFreeSizeClickListener.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MainActivity;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MainActivitySquareClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public MainActivitySquareClickListener(MainActivity mainActivity){
        this.activity=mainActivity;
    }
    @Override
    public void onClick(View view) {
        MainActivity.getCropImageView(activity).setFixedAspectRatio(true);
        activity.findViewById(R.id.square).setBackgroundColor(activity.getResources().getColor(R.color.button_pressed));
        activity.findViewById(R.id.free_size).setBackgroundColor(activity.getResources().getColor(R.color.button_default));
    }
}

package app.listeners;

import com.example.maneditorapp.Activity.MainActivity;

/**
 * Both callbacks are overridden with empty bodies. The activity argument is not kept.
 */
public class MainAdListener extends b.d.b.a.a.b_2 {
    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void l() {
    }

    @Override
    public void a(int i) {
    }
}

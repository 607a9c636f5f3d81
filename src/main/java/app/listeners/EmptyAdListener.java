package app.listeners;

import b.d.b.a.a.b_2;

import com.example.maneditorapp.Activity.StartActivity;

/**
 * Both overrides do nothing, and the activity argument is not stored.
 */
public class EmptyAdListener extends b_2 {
    public EmptyAdListener(StartActivity activity) { }
    @Override
    public void a(int errorCode) { }
    @Override
    public void l() { }
}

/*
 * Passes a tap on a whole row to the CreationOpener held by the adapter, with the row position
 * captured at bind time.
 */
package app.creation.gallery;

import android.view.View;

public class ItemSelectListener implements View.OnClickListener {
    public final CreationsAdapter owner;
    public final int position;


    public ItemSelectListener(CreationsAdapter creationsAdapter, int position) {

        owner = creationsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreationsAdapter.getPresenter(owner).openSharedItem(position);
    }
}

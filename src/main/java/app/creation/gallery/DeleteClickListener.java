/*
 * Handles a row's delete button by asking for confirmation in an AlertDialog before anything is
 * removed.
 */
package app.creation.gallery;

import android.app.AlertDialog;
import android.view.View;

import womantraditionaldress.girldresssuit.womendress6.R;

public  class DeleteClickListener implements View.OnClickListener
{
    public final int position;
    public final CreationsAdapter owner;
    public DeleteClickListener(CreationsAdapter adapter,int position)
    {
        owner = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v)
    {
        // Yes hands off to DeleteConfirmListener, which reaches this listener's adapter and row
        // position. No only closes the dialog, so nothing is deleted until Yes is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage(owner.activity.getResources().getString(R.string.delete_msg));
        DeleteConfirmListener positiveListener = new DeleteConfirmListener(DeleteClickListener.this);
        builder.setPositiveButton(owner.activity.getResources().getString(R.string.yes), positiveListener);
        builder.setNegativeButton(owner.activity.getResources().getString(R.string.no), new DeleteCancelListener(DeleteClickListener.this));
        builder.show();

    }
}

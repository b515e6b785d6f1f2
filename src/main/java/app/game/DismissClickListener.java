package app.game;

import android.app.Dialog;
import android.view.View;

/**
* DismissClickListener para cuando se presiona ok en el alert.
*/
final class DismissClickListener implements View.OnClickListener
{
    /**
    * The dialog to dismis.
    */
    private final Dialog dialog;

    /**
    * Crea una nueva instancia con el cuadro de diálogo indicado.
    *
    * @param dialog
    * El cuadro de diálogo
    */
    DismissClickListener(final Dialog dialog)
    {
        // This keeps the dialog so the click can close it.
        this.dialog = dialog;
    }

    /**
     * Any click on the bound view closes the dialog. Nothing else happens.
     */
    @Override
    public final void onClick(final View v)
    {
        dialog.dismiss();
    }
}

/*
 * Handles a click on a dialog button: if it has an editor, it stores true under "dontshowagain2"
 * and commits straight away. It then always dismisses the dialog, even when the editor is null.
 */
package app.game;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DontShowAgainListener implements View.OnClickListener {
    private final SharedPreferences.Editor editor;
    private final Dialog dialog;

    DontShowAgainListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        if (editor != null) {
            editor.putBoolean("dontshowagain2", true);
            editor.commit();
        }

        dialog.dismiss();
    }
}

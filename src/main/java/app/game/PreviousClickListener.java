/*
 * Steps the records screen's difficulty back by one, wrapping from -1 to 3, then redraws with
 * showRecords(); for example, 0 becomes -1 and -1 becomes 3.
 */
package app.game;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {

    private MemoRecordsActivity selector;

    PreviousClickListener(MemoRecordsActivity selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {

        selector.difficulty--;
        if (selector.difficulty < -1) {
            selector.difficulty = 3;
        }
        selector.showRecords();
    }
}

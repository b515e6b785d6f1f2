package app.game;

import android.view.View;

/**
 * Steps the records screen to the next difficulty and redraws it.
 */
final class NextClickListener implements View.OnClickListener {

    private MemoRecordsActivity selector;

    NextClickListener(MemoRecordsActivity selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {

        selector.difficulty++;
        // The difficulty wraps within -1..3. Stepping forward from 3 gives -1.
        if (selector.difficulty > 3) {
            selector.difficulty = -1;
        }
        // showRecords reads the difficulty, so it must be updated before the redraw.
        selector.showRecords();
    }
}

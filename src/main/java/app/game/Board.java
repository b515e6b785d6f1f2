package app.game;

import androidx.annotation.Keep;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import java.util.ArrayList;

/**
 * Un tablero con la colección de piezas de carta.
 */
@Keep
public final class Board
     {
    /** My columns. */
    int columns;

    /** My rows. */
    int rows;

    /** My set of Cards. */
    private ArrayList<Card> cards;

    /** a cardmap. */
    private Card[][] cardGrid;

    /** A set of tiles. */
    CardTile[][] tiles;

    /** The board's screen. */
    AdActivity activity;

    /** We will need this context. */
    private Context context;

    /** The difficulty, as the result screen reads it. */
    String difficulty;

    /** How many pairs have been tried. */
    public int tries;

    /** Whether the board plays its sounds. */
    public boolean soundEnabled;

    /** The time when this board was created. */
    long startTime;

    /** Constructor vacío. */
    public Board() {}

    /**
     * Main Constructor.
     *
     * @param columns - columnas en el tablero.
     * @param rows - filas en el tablero.
     * @param width - ancho absoluto del tablero.
     * @param height - alto absoluto del tablero.
     * @param padding - margen de la imagen en cada pieza.
     * @param imgViews - las piezas de carta.
     * @param imgViews2 - las piezas de carta al revés.
     * @param viewFlippers - imagen que se voltea.
     * @param activity - el adactivity.
     * @param difficulty - la dificultad.
     * @param soundEnabled - si el tablero suena.
     * @param imgFamily - familia de imágenes.
     * @param context - contexto.
     */
    public Board(final Context context, final int columns, final int rows, final int width,
                 final int height, final int padding, final ImageView[][] imgViews,
                 final ImageView[][] imgViews2, final ViewAnimator[][] viewFlippers,
                 final AdActivity activity, final String difficulty,
                 final boolean soundEnabled, final int imgFamily)
    {
        // Argument order is context, columns, rows. The grids, however, are indexed [row][column].
        super();

        // set it.
        this.soundEnabled = soundEnabled;

        // aparecer tarjetas.
        this.cards = CardFactory.shuffle(columns * rows, imgFamily);

        // Build a card grid.
        this.cardGrid = new Card[rows][columns];

        // store grid.
        this.tiles = new CardTile[rows][columns];

        // store our columns.
        this.columns = columns;

        // store rows.
        this.rows = rows;

        this.context = context;

        // store the activity.
        this.activity = activity;

        // store the difficulty.
        this.difficulty = difficulty;

        // zero out the tries.
        this.tries = 0;

        // recorrer filas y columnas; si el total es impar se omite la última casilla.
        int currentCard = 0;
        // Cells are filled row by row, left to right. currentCard advances only for cells that get
        // a tile, so cards are taken in list order with no gaps.
        for (int j = 0; j < rows ; ++j)
        {
            for (int i = 0; i < this.columns; i++)
            {
                // When rows times columns is odd, the bottom-right cell gets no tile and stays
                // null. For example, a 3x3 board uses only 8 of its 9 cards. Code that walks the
                // tiles must tolerate that null cell.
                if (j == rows - 1 && i == columns - 1) {
                    if (rows * columns % 2 == 1) {
                        continue;
                    }
                }

                // crear una carta.
                tiles[j][i] =
                    new CardTile(context, cards.get(currentCard),
                                              imgViews[j][i], imgViews2[j][i], viewFlippers[j][i],
                                                padding, width / this.columns, height / rows, this);

                // store the ith element.
                ++currentCard;
            }
        }

        // The start time is taken only after every bitmap has been built, so loading time is not
        // counted.
        this.startTime = System.currentTimeMillis();
    }

    /**
     * finalize for memory release.
     * @param root - vista raíz que se vacía.
     */
    public final void release(final View root)
    {
        try
        {
            for (CardTile[] row : this.tiles)
            {
                for (CardTile tile : row)
                {
                    // This skips the empty cell that an odd-sized board leaves behind.
                    if (tile == null)
                    {
                        continue;
                    }

                    // The bitmap is recycled first. Then the click listener, the drawables and the
                    // view references are cleared, so the tile no longer holds onto the view tree.
                    tile.bitmap.recycle();

                    tile.flipper.setOnClickListener(null);
                    // clear the shared tile reference
                    CardTile.sFirstPick = null;

                    tile.back.setImageDrawable(null);
                    tile.front.setImageDrawable(null);

                    // drop references
                    tile.flipper = null;
                    tile.back = null;
                    tile.front = null;
                    tile.context = null;
                }
            }

            // Clearing runs after every tile is released. It detaches background callbacks and
            // removes all children, starting from the given root.
            this.clearViews(root);
            System.gc();
        }
        catch (Exception e) {
            // los errores al liberar se ignoran
        }
    }

    /**
     * Recorrer todas las vistas del flipper y vaciarlas
     *
     * @param theView - Cabeza flipper desde donde veremos.
     */
    private void clearViews(final View theView)
    {
        if (theView.getBackground() != null) {
            // Detaching the drawable callback stops the background from holding a reference to its
            // view.
            theView.getBackground().setCallback(null);
        }
        if (theView instanceof ViewGroup)
        {
            // Children are cleared recursively before removeAllViews empties this group, so every
            // level of the tree gets processed.
            for (int i = 0; i < ((ViewGroup) theView).getChildCount(); i++)
            {
                this.clearViews(((ViewGroup) theView).getChildAt(i));
            }
            ((ViewGroup) theView).removeAllViews();
        }
    }
}

package app.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.valnolix.kidsmemory.R;

/**
 * Una pieza de carta para el juego.
 *
 * La pieza responde a un clic sobre su flipper.
 * La vista trasera muestra la imagen de la carta dibujada sobre el fondo.
 */

public final class CardTile
{
    /**
     * Referencia compartida a la primera pieza elegida; se limpia al crear una pieza
     * y al liberar el tablero.
     */
    public static CardTile sFirstPick = null;

    /**
     * Indicador compartido de un par que se resuelve; se reinicia al crear una pieza.
     */
    public static boolean sBusy = false;

    /** The current tile state. */
    public int state = STATE_DOWN;
    /**
     * The five state values are fixed codes, 0 through 4. Code that reads the public state field
     * compares against these names.
     */
    static final int STATE_DOWN = 0;
    static final int STATE_UP = 1;
    static final int STATE_MATCHED = 2;
    static final int STATE_FLIPPING = 3;
    static final int STATE_DONE = 4;

    /** La imagen asociada a la pieza. */
    public Card card;

    /** the front view of the tile. */
    public ImageView front;

    /** the rear view of the tile. */
    public ImageView back;

    /** the view flipper that wraps the tile. */
    public ViewAnimator flipper;

    /** width of tile. */
    private int width;

    /** the height of the tile. */
    private int height;

    /** the padding of the graphic. */
    private int padding;

    /** size of the graphic tile. */
    private int size;

    /** pixel density of the display. */
    public float density;

    /** We need our context for resource retrieval. */
    Context context;

    /** our bitmap. */
    public Bitmap bitmap;

    /**
     * Constructor principal.
     *
     * @param context - contexto.
     * @param card - imagen
     * @param front - parte delantera.
     * @param back - parte trasera.
     * @param flipper - vista que envuelve la pieza.
     * @param padding - margen de la imagen.
     * @param width - width.
     * @param height - height.
     * @param board - board.
     */
    public CardTile(
            final Context context, final Card card,
            final ImageView front, final ImageView back,
            final ViewAnimator flipper, final int padding,
            final int width, final int height,
            final Board board)
    {
        super();

        // Creating any tile clears both shared statics. Whatever a previous tile or board left
        // there is dropped as soon as a new board starts building tiles.
        sFirstPick = null;
        sBusy = false;

        // store these.
        this.card = card;
        this.front = front;
        this.back = back;
        this.flipper = flipper;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.context = context;

        // tell density.
        this.density = this.context.getResources().getDisplayMetrics().density;

        // what's the size we're going to use?
        this.size = Math.min(height, width);

        // disable the sound.
        flipper.setSoundEffectsEnabled(false);

        // create the bitmap, and set it on the back view.
        // The background is copied as a mutable ARGB_8888 bitmap, a pixel format in which every
        // pixel can be drawn over.
        Bitmap imgFondo = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.faq3)
                                       .copy(Bitmap.Config.ARGB_8888, true);

        // The tile face is a square whose side is the shorter of width and height. This keeps the
        // card image from being stretched when a cell is not square.
        Bitmap image = Bitmap.createScaledBitmap(imgFondo, this.size, this.size, true);

        // The padding is removed from both sides, so graphicSize is size minus twice the padding.
        // For size 200 and padding 20, graphicSize is 160. The destination rectangle then runs
        // from 20 to 180 on both axes, which centres the card. If the padding is more than half of
        // size, graphicSize goes negative.
        int graphicSize = size - (this.padding << 1);
        Canvas canvas = new Canvas(image);
        Bitmap bitcard =
            BitmapFactory.decodeResource(this.context.getResources(), card.imageId)
                         .copy(Bitmap.Config.ARGB_8888, true);

        canvas.drawBitmap(bitcard, new Rect(0, 0, bitcard.getWidth(), bitcard.getHeight()),
            new Rect((canvas.getWidth() - graphicSize) / 2,
                    (canvas.getHeight() - graphicSize) / 2,
                    (canvas.getWidth() + graphicSize) / 2,
                    (canvas.getHeight() + graphicSize) / 2), null);

        // Only the two source bitmaps are recycled. The composed image must survive, because it is
        // shown on the back view and stored for Board.release to recycle later.
        bitcard.recycle();
        imgFondo.recycle();

        // This field owns the composed image until Board.release recycles it.
        this.bitmap = image;

        back.setImageBitmap(image);

        // finally, add ourselves as a listener.
        flipper.setOnClickListener(new CardClickListener(this, board, card, context, front));
    }
 }

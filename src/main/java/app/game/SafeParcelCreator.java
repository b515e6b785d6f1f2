/*
 * Reads and writes a BoardState as a size-prefixed record of tagged fields in a Parcel.
 * parseFromParcel gets an end offset from Card.readHeader and then loops over field headers. The
 * low 16 bits of each header give the field id; ids 1 to 8 go into locals and any other id is
 * skipped. writeToParcel emits the same ids and writes placeholder size ints, which it patches
 * once the data after them is written. Field 8 is a nested BoardState array that this same creator
 * parses.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new BoardState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return parseFromParcel(parcel);
    }

    public static BoardState parseFromParcel(Parcel parcel) {
        int readHeader = Card.readHeader(parcel);
        int rows = 0;
        String label = null;
        int columns = 0;
        int flips = 0;
        boolean enabled = false;
        int startTime = 0;
        int tiles = 0;
        BoardState[] states = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The upper half of the header holds the field size, or all ones when the size is in
            // the next int.
            switch (65535 & readInt) {
                case 1:
                    Card.checkFieldSize(parcel, readInt, 4);
                    rows = parcel.readInt();
                    continue;
                case 2:
                    label = Card.readString(parcel, readInt);
                    continue;
                case 3:
                    Card.checkFieldSize(parcel, readInt, 4);
                    columns = parcel.readInt();
                    continue;
                case 4:
                    Card.checkFieldSize(parcel, readInt, 4);
                    flips = parcel.readInt();
                    continue;
                case 5:
                    Card.checkFieldSize(parcel, readInt, 4);
                    enabled = parcel.readInt() != 0;
                    continue;
                case 6:
                    Card.checkFieldSize(parcel, readInt, 4);
                    startTime = parcel.readInt();
                    continue;
                case 7:
                    Card.checkFieldSize(parcel, readInt, 4);
                    tiles = parcel.readInt();
                    continue;
                case 8:
                    {
                        SafeParcelCreator creator = BoardState.CREATOR;
                        // the field size is in the upper half of the header, or in the next int
                        int fieldSize;
                        // Example: a header of 0x00040008 has 4 in its upper half, so the size is
                        // 4. The -65528 written below masks to -65536, so its size is read from
                        // the following int.
                        if ((~0xffff & readInt) != -65536) {
                            fieldSize = readInt >> 16 & 0xffff;
                        } else {
                            fieldSize = parcel.readInt();
                        }
                        int dataPosition = parcel.dataPosition();
                        Object[] array;
                        // A size of zero gives a null array. Otherwise, after the elements are
                        // read, the position is set to exactly the end of the declared size,
                        // whatever the elements consumed.
                        if (fieldSize == 0) {
                            array = null;
                        } else {
                            array = parcel.createTypedArray(creator);
                            parcel.setDataPosition(dataPosition + fieldSize);
                        }
                        states = (BoardState[]) array;
                        continue;
                    }
                default:
                    Card.skipField(parcel, readInt);
                    continue;
            }
        }
        // The loop stops once the position reaches the end offset; a position past it means a
        // field ran over, and that throws.
        if (parcel.dataPosition() == readHeader) {
            return new BoardState(rows, label, columns, flips, enabled, startTime, tiles, states);
        }
        throw new ParcelOverreadException("Overread allowed size end=" + readHeader, parcel);
    }

    static void writeToParcel(BoardState boardState, Parcel parcel, int flags) {
        // object header; the size is written at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        int rows = boardState.rows;
        // Each header puts size 4 in the upper half and the id in the lower: 262145 is 4 times
        // 65536 plus 1, which is field 1, and 262151 is field 7.
        parcel.writeInt(262145);
        parcel.writeInt(rows);
        Card.writeString(parcel, 2, boardState.label);
        int columns = boardState.columns;
        parcel.writeInt(262147);
        parcel.writeInt(columns);
        int flips = boardState.flips;
        parcel.writeInt(262148);
        parcel.writeInt(flips);
        boolean enabled = boardState.enabled;
        parcel.writeInt(262149);
        parcel.writeInt(enabled ? 1 : 0);
        int startTime = boardState.startTime;
        parcel.writeInt(262150);
        parcel.writeInt(startTime);
        int tiles = boardState.tiles;
        parcel.writeInt(262151);
        parcel.writeInt(tiles);
        BoardState[] states = boardState.states;
        // A null array leaves out field 8 entirely, so the reader keeps states null. An empty
        // array still writes its length, so it gets size 4 and reads back as an empty array.
        if (states != null) {
            // field 8 header; the size is written after the elements
            parcel.writeInt(-65528);
            parcel.writeInt(0);
            int arrayStart = parcel.dataPosition();
            int length = states.length;
            parcel.writeInt(length);
            for (int index = 0; index < length; index++) {
                BoardState state = states[index];
                if (state == null) {
                    parcel.writeInt(0);
                } else {
                    Card.writeTypedElement(parcel, state, flags);
                }
            }
            int arrayEnd;
            int arraySize = (arrayEnd = parcel.dataPosition()) - arrayStart;
            // arrayStart minus 4 is the zero placeholder written above. After patching it, the
            // position goes back to the array end so writing can continue.
            parcel.setDataPosition(arrayStart - 4);
            parcel.writeInt(arraySize);
            parcel.setDataPosition(arrayEnd);
        }
        int end;
        int size = (end = parcel.dataPosition()) - start;
        // The same back-patch for the whole record: start minus 4 is the zero written right after
        // the object header.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(size);
        parcel.setDataPosition(end);
    }
}

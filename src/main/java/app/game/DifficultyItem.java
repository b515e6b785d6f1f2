/*
 * Pairs an int value with a label; toString returns only the label for display.
 */
package app.game;

public final class DifficultyItem {
    private String label;
    public int value;

    public DifficultyItem(int value, String label) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return label;
    }
}

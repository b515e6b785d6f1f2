/*
 * Holds immutable ad request settings made through the nested Builder: build() passes the builder
 * to the private constructor, which wraps the builder's parameter set in a new AdConstants.
 */
package app.game;

public final class AdRequestConfig {
    public static final String TAG = AdConstants.TAG;
    public final AdConstants params;

	public static final class Builder {
        public final AdConstants.Builder params = new AdConstants.Builder();

		public final AdRequestConfig build() {
			return new AdRequestConfig(this);
		}
	}

    private AdRequestConfig(Builder builder) {
        this.params = new AdConstants(builder.params);
    }
}

/*
 * TextView that sets its typeface from the bundled asset fonts/description.ttf when it is built
 * from XML attributes.
 */
package game.app.barbie.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomDescriptionTextview extends TextView {

	private String valueFontName;
	private Context context;

	public CustomDescriptionTextview(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		valueFontName = "description.ttf";
		applyFont();
	}

	/**
	 * Loads the typeface through the context's AssetManager, so the font file must be packaged
	 * under assets/fonts.
	 */
	private void applyFont() {

		final Typeface font = Typeface.createFromAsset(context.getAssets(),
				"fonts/" + valueFontName);
		setTypeface(font);
	}

	@Override
	public void setTypeface(final Typeface tf) {
		super.setTypeface(tf);
	}

}

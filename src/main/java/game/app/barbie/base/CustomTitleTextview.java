/*
 * TextView that sets its typeface from the bundled asset fonts/title.ttf when it is built from XML
 * attributes.
 */
package game.app.barbie.base;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTitleTextview extends TextView {

	private String valueFontName;
	private Context context;

	public CustomTitleTextview(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		valueFontName = "title.ttf";
		applyFont();
	}

	/**
	 * The asset path is "fonts/" plus valueFontName, here fonts/title.ttf.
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

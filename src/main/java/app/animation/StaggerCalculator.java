package app.animation;

import android.view.View;
import android.view.ViewGroup;

/**
 * Each item view gets a start and end fraction from identical arguments.
 */
public interface StaggerCalculator {
	/**
	 * @param parent view
	 * @param target item view
	 * @param target_index item index
	 */
	float getStartFraction(ViewGroup parent, View target, int target_index);
	float getEndFraction(ViewGroup parent, View target, int target_index);
}

/*
 * Plays a multi-part movie through the shared media player, building one image path and one audio
 * path for each sub-movie from the item's name.
 */
package unnamed;

import com.belravan.hotspot.HotSpot;

class MovieItem extends ContentItem {
	private String [] movieUrls;
	private String [] audioUrls;

	/**
	 * Active this item
	 */
	public void play() {
		// A repeat tap on content that is still playing clears refreshNeeded, so nothing restarts
		// here.
		if( !hotSpot.refreshNeeded) return;

		audioUrls = new String[subMovieCount];
		movieUrls = new String[subMovieCount];
		
		// Build the array of lsf and audio urls
		for( int i = 0; i < subMovieCount; i++) {
			// For example, name "a" and subMovieCount 2 give "/movies/a/images/a_1.lsf" and
			// "/movies/a/images/a_2.lsf".
			movieUrls[i] = "/movies/" + name + "/images/" + name + "_" + (i + 1) + ".lsf";

			if( readFromJar == 1) {
				audioUrls[i] = "/movies/" + name + "/audio/" + name + "_" + (i + 1) + extension;
			}
			else {
				audioUrls[i] = HotSpot.baseUrl + name + "_" + (i + 1) + extension;
			}
		}
		hotSpot.mediaPlayer.playMovie(audioUrls, movieUrls);
	}

	/** 
	 * Suspend this activity
	 */
	public void stop() {
		hotSpot.mediaPlayer.stop();
	}
}

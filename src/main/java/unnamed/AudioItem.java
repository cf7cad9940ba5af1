package unnamed;

import com.belravan.i18n.SoundResource;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

/**
 * A content item for audio
 */
public class AudioItem extends ContentItem implements PlayerListener {

	/** 
	 * Play this item
	 */
	public void play() {
		// With refreshNeeded false, a repeated tap starts nothing.
		if( !hotSpot.refreshNeeded) return;
		
		if( resourceName == null) return;

		// Any failure here, including a name missing from the sounds map, is printed and nothing
		// plays.
		SoundResource sound = (SoundResource) hotSpot.contentLoader.sounds.get(resourceName);
		try {
			// Stored on HotSpot so stopMedia() can stop and close it.
			hotSpot.player = Manager.createPlayer(sound
					.getInputStream(), sound.getMimeType());
			// The listener is registered before start so END_OF_MEDIA reaches this item.
			hotSpot.player.addPlayerListener(this);
			hotSpot.player.realize();
			hotSpot.player.start();
		} catch (Exception ex) {
			System.out.println("ex:: " + ex.toString());
		}		
	}

	/** 
	 * Stop this activity
	 */
	public void stop() {
		hotSpot.stopMedia();
	}

	@Override
	public void playerUpdate(Player player, String event, Object eventData) {
		System.out.println("playerUpdate with event " + event);
		// A stopped player's late end must not stop the player that replaced it. Checked and
		// stopped under HotSpot's lock, which stopMedia also takes, so no tap can come between.
		synchronized (hotSpot) {
			if( event == PlayerListener.END_OF_MEDIA && player == hotSpot.player) {
				this.finished = true;
				hotSpot.stopMedia();	// also closes the player
				group.onItemEnded();
			}
		}
	}
}

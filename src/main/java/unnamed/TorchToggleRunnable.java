package unnamed;

import com.google.zxing.client.android.AmbientLightManager;

/**
 * Runnable that passes its stored flag to b on the ambient light manager's camera manager.
 */
public class TorchToggleRunnable implements Runnable {
	public final AmbientLightManager manager;
	public final boolean enabled;
	public TorchToggleRunnable(AmbientLightManager manager, boolean enabled) {
		this.manager = manager;
		this.enabled = enabled;
	}
	@Override
	public void run() {
		manager.cameraManager.b(enabled);
	}
}

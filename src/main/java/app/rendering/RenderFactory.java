/*
 * createRenderer wraps the placement type in an IntParam and builds a b_2 from it, the event and
 * the single shared factoryConfig.
 */
package app.rendering;

import androidx.lifecycle.T_2;
import com.velvovik.adapters.exchange.rendering.sdk.b_2;

import params.IntParam;

public abstract class RenderFactory {

    public static final T_2 factoryConfig = new T_2(0);

    public static b_2 createRenderer(int placementType, RenderEvent event) {
        return new b_2(27, new IntParam(placementType), event, factoryConfig);
    }
}

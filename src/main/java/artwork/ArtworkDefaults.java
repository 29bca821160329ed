package artwork;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.interceptor.ServerOverrideInterceptor;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public abstract class ArtworkDefaults {
    // DefaultValueProvider (the minifier's merged holder of default values, not in the build) case 21
    // written out: 30 s, then 60 s, then 0 ms (connect, read and call timeouts; 0 = no limit on the
    // whole call), and the server setting.
    /**
     * Single static instance shared by every caller of this holder class.
     */
    public static final Lazy<OkHttpClient> lazyClient = LazyKt.lazy(() -> new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).callTimeout(0L, TimeUnit.MILLISECONDS)
            .addInterceptor(new ServerOverrideInterceptor()).build());
}

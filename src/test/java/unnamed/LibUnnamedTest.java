/*
 * Robolectric tests for a set of library pieces: a frame counter persisted in a properties file,
 * HTTP error reporting, a PUT request against a loopback server, an erasing brush, a namespaced
 * context, the loader registry, a null-tolerant serializer, data fetchers, location events on the
 * event bus, transition-name swapping, small factories, photo saving, and the album adapter and
 * camera launch. The shared list got records every callback in arrival order, and record routes
 * both data and failures into it. Tests that persist values point the static Storage.file into the
 * per-test temporary folder first.
 */
package unnamed;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.location.Location;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.album.*;
import com.yanzhenjie.album.app.camera.CameraActivity;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LibUnnamedTest {
    /**
     * Creates a fresh folder for each test, so files from Storage and others do not survive
     * between tests.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects callback results in order. Assertions check both the content and the position of
     * each result.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * A data result and a failure both land in got, so a single list shows which outcome came
     * back.
     */
    final DataLoader.DataCallback record = new DataLoader.DataCallback() {
        public void onDataReady(Object data) { got.add(data); }
        public void onLoadFailed(Exception e) { got.add(e); }
    };

    @Test
    public void nextFrameCountsOnAcrossARestart() {
        Storage.file = new File(tmp.getRoot(), "s.properties");
        // With a new file, the first frame counts 1.
        FrameCounterEvent first = FrameCounterEvent.nextFrame();
        assertEquals(1, ((FrameCounter) first.frameInfo).count);
        assertEquals(EventType.FRAME_COUNTER, first.getType());
        Storage.file = new File(tmp.getRoot(), "s.properties"); // a restart: only the file remains
        // The count is read back from the file, so the next frame after the "restart" is 2 and
        // does not reset to 1.
        assertEquals(2, ((FrameCounter) FrameCounterEvent.nextFrame().frameInfo).count);
    }

    @Test
    public void httpErrorsAreStoredUnlessStreaming() {
        Storage.file = new File(tmp.getRoot(), "s.properties");
        // With streaming off, the code 503 is persisted as the last error.
        new HttpErrorReporter().sendErrorReport(503, "down", "p1");
        AnalyticsCore.getInstance().settings.streamingEnabled.set(true);
        // With streaming on, the report goes into ErrorReporter.pending and not into Storage. This
        // is why the stored code is still 503 and not 404.
        new HttpErrorReporter().sendErrorReport(404, "gone", "p2");
        // The flag is put back because AnalyticsCore is a singleton shared with other tests.
        AnalyticsCore.getInstance().settings.streamingEnabled.set(false);
        assertEquals(503, Storage.getLong("last_legacy_http_error_code", 0));
        assertTrue(ErrorReporter.pending.contains("404|gone|p2|false|true"));
    }

    @Test
    public void putRequestReachesALoopbackServer() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            got.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-Id")
                    + " " + new String(ex.getRequestBody().readAllBytes()));
            // The 5 declared as the response length matches the 5 bytes of "saved".
            ex.sendResponseHeaders(201, 5);
            ex.getResponseBody().write("saved".getBytes());
            ex.close();
        });
        server.start();
        // The request appends its name "Photo" to this base, which gives the path /api/Photo.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        RequestConfig config = new RequestConfig();
        config.headers.put("X-Id", "7");
        RequestCallback callback = new RequestCallback() {
            public void onResponse(int code, String body) { got.add(code + " " + body); }
            public void onFailure(Exception e) { got.add("failed"); }
        };
        // send is checked right after it returns, so it completes synchronously. The server's
        // record comes before the callback's record.
        new PutRequest(config, url, "Photo", callback).send("{}");
        server.stop(0);
        // With the server stopped, the connection fails and only onFailure runs.
        new PutRequest(config, url, "Photo", callback).send(null);
        assertEquals(List.of("PUT /api/Photo 7 {}", "201 saved", "failed"), got);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eraserClearsPixels() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        EraserBrush eraser = new EraserBrush(6, 6);
        // The blue color must not matter: the eraser clears pixels whatever color it has.
        eraser.setColor(Color.BLUE);
        new Canvas(bitmap).drawLine(0, 10, 20, 10, eraser.paint);
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(10, 10));
        // The pixel at y = 1 lies outside the stroke around y = 10 and keeps its red.
        assertEquals(Color.RED, bitmap.getPixel(10, 1));
    }

    @Test
    public void namespacedContextUsesItsFolderAndPrefix() {
        NamespacedContext ctx = new NamespacedContext(app, "a", "sub");
        // Files go into the sub folder "sub" under the app's files directory.
        assertEquals(new File(app.getFilesDir(), "sub"), ctx.getFilesDir());
        ctx.getSharedPreferences("settings", 0).edit().putInt("k", 7).commit();
        // A preference name "settings" is stored as "a:settings" in the app's own preferences.
        assertEquals(7, app.getSharedPreferences("a:settings", 0).getInt("k", 0));
        SQLiteDatabase db = ctx.openOrCreateDatabase("d.db", 0, null);
        // Databases go under the app's database path for "sub".
        assertEquals(new File(app.getDatabasePath("sub"), "d.db").getPath(), db.getPath());
        db.close();
    }

    @Test
    public void loaderRegistryGivesOneLoaderPerName() {
        LoaderRegistry registry = new LoaderRegistry(app, new LoaderSettings());
        ImageLoader a = registry.getLoader("a");
        // The registry caches one loader per name. The same name gives the same instance, and
        // another name gives a new one.
        assertSame(a, registry.getLoader("a"));
        assertNotSame(a, registry.getLoader("b"));
        assertEquals("a", a.name);
    }

    @Test
    public void nullSafeSerializerSkipsNulls() throws IOException {
        NullSafeSerializer<String> s = new NullSafeSerializer<>(new StreamSerializer<String>() {
            public void write(OutputStream out, String o) throws IOException { out.write(o.getBytes()); }
            public String read(InputStream in) throws IOException { return new String(in.readAllBytes()); }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writing a null value and writing to a null stream both do nothing, so the stream holds
        // only "hi".
        s.write(out, null);
        s.write(null, "x");
        s.write(out, "hi");
        assertEquals("hi", s.read(new ByteArrayInputStream(out.toByteArray())));
        // Reading from a null stream returns null and does not throw.
        assertNull(s.read(null));
    }

    @Test
    public void fetchersHandDataOrFailureToTheCallback() {
        // The fetcher passes the model 5 to the function and hands back "data:5". A thrown
        // IOException goes to onLoadFailed unchanged.
        DataFetchRunnable.create(m -> "data:" + m, 5, record).run();
        DataFetchRunnable.create(m -> { throw new IOException("no"); }, 5, record).run();
        // A missing file reaches the callback as a FileNotFoundException and is not thrown.
        new FileDescriptorFetcher(app.getContentResolver(), Uri.fromFile(new File(tmp.getRoot(), "none"))).fetch(record);
        assertEquals("data:5", got.get(0));
        assertEquals("no", ((IOException) got.get(1)).getMessage());
        assertTrue(got.get(2) instanceof FileNotFoundException);
    }

    @Test
    public void locationSampleReachesObserversAsLocationEvent() {
        // LocationObserver receives the raw sample and posts a LocationEvent, which the second
        // subscriber records.
        EventBus.getInstance().register(LocationSample.class, new LocationObserver());
        EventBus.getInstance().register(LocationEvent.class, got::add);
        Location location = new Location("gps");
        EventBus.getInstance().post(new LocationSample(true, false, location));
        assertEquals(1, got.size());
        // Exactly one event arrives, and it carries the same Location object, not a copy.
        assertSame(location, ((LocationEvent) got.get(0)).data.location);
    }

    @Test
    public void swappedTransitionNamesComeBackOnceAtTheNextPreDraw() {
        FrameLayout decor = new FrameLayout(app);
        View out = new View(app), in = new View(app);
        decor.addView(out);
        decor.addView(in);
        out.setTransitionName("a");
        in.setTransitionName("b");
        ViewTransitionHelper helper = new Helper();
        // The incoming view takes the outgoing name "a", and the outgoing view loses its name
        // until the next pre-draw.
        helper.swapSharedElementNames(decor, new ArrayList<>(List.of(out)), new ArrayList<>(List.of(in)),
                new ArrayList<>(List.of("b")), Map.of("a", "b"));
        assertEquals(Arrays.asList(null, "a"), Arrays.asList(out.getTransitionName(), in.getTransitionName()));
        decor.getViewTreeObserver().dispatchOnPreDraw();
        // The first pre-draw puts both original names back.
        assertEquals(List.of("a", "b"), List.of(out.getTransitionName(), in.getTransitionName()));
        in.setTransitionName("c");
        decor.getViewTreeObserver().dispatchOnPreDraw();
        // A later pre-draw leaves the new name "c" in place, so the restore runs only once.
        assertEquals("c", in.getTransitionName());
        decor.setTransitionGroup(true);
        ArrayList<View> views = new ArrayList<>();
        // A transition group is collected as one view, and its children are not added.
        helper.collectVisibleViews(views, decor);
        assertEquals(List.of(decor), views);
    }

    @Test
    public void smallFactoriesAndDispatch() {
        SdkConfig config = new SdkConfig();
        SdkAdapter adapter = SdkVersionFactory.create(app, config);
        // Under the test SDK, the factory picks the Froyo adapter, which keeps the given config
        // instance.
        assertTrue(adapter instanceof FroyoSdkAdapter);
        assertSame(config, adapter.config);
        Event event = new Event() { };
        new ActionDispatcher().dispatch(got::add, event);
        assertSame(event, got.get(0));
        // The factory copies model, size and classes into the job unchanged. 3 and 4 come back as
        // the request width and height.
        DecodeJob job = new DecodeJobFactory().build("m", new ObjectKey("k"), 3, 4, null, String.class, Integer.class, new Options());
        assertEquals(Arrays.asList("m", 3, 4, String.class, Integer.class),
                Arrays.asList(job.model, job.requestWidth, job.requestHeight, job.transcodeClass, job.outClass));
        assertEquals(UnlockType.LOCK_WATCHADVIDEO, new Gson().fromJson("\"2\"", UnlockType.class));
        List<String> list = new ArrayList<>(List.of("c", "a", "b"));
        // The comparator treats all elements as equal, and List.sort is stable, so the order stays
        // c, a, b.
        list.sort(new ZeroComparator());
        assertEquals(List.of("c", "a", "b"), list);
        assertEquals(16, RatioPreset.getRatioPresets().size());
        assertNotNull(DrawableLoader.load(app, RatioPreset.getRatioPresets().get(0).iconRes));
    }

    @Test
    public void savePhotoWritesTheFileAndCallsBack() {
        File file = new File(tmp.getRoot(), "p.png");
        // savePhoto completes synchronously: the file and the callback are checked right after the
        // call.
        SavePhotoTool.savePhoto(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), false, file.getPath(),
                (ok, path) -> got.add(ok + path));
        assertTrue(file.length() > 0);
        assertEquals(List.of("true" + file.getAbsolutePath()), got);
    }

    @Test
    public void albumAdapterAndCameraGoThroughAlbum() {
        AlbumLoader loader = new AlbumLoader() {
            public void load(ImageView v, AlbumFile f) { got.add(f); }
            public void load(ImageView v, String url) { }
        };
        Album.initialize(AlbumConfig.newBuilder(app).setAlbumLoader(loader).build());
        AlbumFile file = new AlbumFile();
        // getView hands each AlbumFile to the configured AlbumLoader for display.
        new AlbumImageAdapter(app, new ArrayList<>(List.of(file))).getView(0, null, new FrameLayout(app));
        assertEquals(List.of(file), got);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraIntentBuilder builder = new CameraIntentBuilder(activity);
        builder.filePath = new File(app.getCacheDir(), "x.jpg").getPath();
        builder.resultCallback = got::add;
        builder.start();
        // start() stores the result callback in a static field of CameraActivity and launches that
        // screen with the target file path as an extra.
        assertSame(builder.resultCallback, CameraActivity.sResult);
        android.content.Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(builder.filePath, intent.getStringExtra("KEY_INPUT_FILE_PATH"));
        // Album's camera screen hands the system camera a content uri for that file.
        Shadows.shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        android.content.Intent capture = Shadows.shadowOf(camera).getNextStartedActivity();
        assertEquals("content", ((Uri) capture.getParcelableExtra("output")).getScheme());
    }

    /**
     * A no-op subclass. Only the name swapping and view collection inherited from
     * ViewTransitionHelper are exercised.
     */
    static class Helper extends ViewTransitionHelper {
        public Object cloneTransition(Object t) { return t; }
        public void addTargets(Object t, View v, ArrayList<View> a) { }
        public void beginDelayedTransition(ViewGroup g, Object t) { }
        public Object mergeTransitionsInSequence(Object a, Object b, Object c) { return a; }
        public Object mergeTransitions(Object a, Object b, Object c) { return a; }
        public Object wrapInSet(Object t) { return t; }
        public void setEpicenterRect(Object t, Rect r) { }
        public void setEpicenterView(Object t, View v) { }
        public void setTargetViews(Object t, ArrayList<View> a) { }
        public void replaceTargets(Object t, ArrayList<View> a, ArrayList<View> b) { }
        public void swapTargets(Object t, ArrayList<View> a, ArrayList<View> b) { }
        public void mergeTransitionsTogether(Object o, Object e, ArrayList<View> a, Object x, ArrayList<View> b, Object s, ArrayList<View> c) { }
        public boolean isSupported(Object t) { return true; }
        public void excludeTarget(Object t, View v) { }
        public void removeTarget(Object t, View v) { }
        public void removeTargets(Object t, View v, ArrayList<View> a) { }
    }
}

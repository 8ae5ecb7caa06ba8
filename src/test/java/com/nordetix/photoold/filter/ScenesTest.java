/*
 * Checks how FilterFactory and FilterConfigLoader turn a scene, given by era name and index, into
 * a filter chain. Scene folders live under AppConstants.zipSaveDir as era_index, each holding a
 * config file named from era and index. The tests write PNGs and configs there, then list the
 * chain's stage classes by reflecting on ChainFilter's private filters array. When no usable
 * config is found or no stage can be built, the factory returns a JsonConfigFilter, which the
 * tests call filter zero.
 */
package com.nordetix.photoold.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.ChainFilter;
import com.nordetix.filter.opengl.JsonConfigFilter;
import com.nordetix.filter.opengl.LookupFilter;
import com.nordetix.filter.opengl.ReflectiveFilter;
import com.nordetix.filter.opengl.ShaderFilter;
import com.nordetix.filter.opengl.filters.BitmapFilter;
import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.bean.config.SceneLevel;
import com.nordetix.photoold.util.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScenesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FilterFactory factory = FilterFactory.getInstance();

    /**
     * Scene folders are named era_index, for example 1980_2; mkdirs leaves an existing folder as
     * it is.
     */
    private static File sceneDir(String name) {
        File dir = new File(AppConstants.zipSaveDir, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes a blank 4 by 4 PNG under the given name in the scene folder.
     */
    private static void png(File dir, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Reads ChainFilter's private filters array and lists each stage's class in order. A filter
     * that is not a ChainFilter makes Field.get throw, which is why single-filter results are
     * checked with instanceof instead.
     */
    private static List<Class<?>> stages(ShaderFilter chain) throws Exception {
        Field field = ChainFilter.class.getDeclaredField("filters");
        field.setAccessible(true);
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (ShaderFilter stage : (ShaderFilter[]) field.get(chain)) {
            classes.add(stage.getClass());
        }
        return classes;
    }

    @Test
    public void sceneConfigsAreNotFoundOrHiddenAndFallBackToFilterZero() throws Exception {
        FilterSource source = new FilterSource("1980", 2);
        // No folder exists yet for era 1980 index 2, so no scene level is found.
        assertNull(factory.loadSceneLevel(context, source, false, true));
        File dir = sceneDir("1980_2");
        Files.write(new File(dir, "com_nordetix_filter_config_oldphoto_1980_2.cfg").toPath(), new byte[]{1, 2});
        // A config file that does not parse also gives no scene level.
        assertNull(factory.loadSceneLevel(context, source, true, true));
        // Both values of the custom flag fall back to filter zero.
        assertTrue(factory.createFilter(context, source, false, true) instanceof JsonConfigFilter);
        assertTrue(factory.createFilter(context, source, true, true) instanceof JsonConfigFilter);
    }

    @Test
    public void buildFilterAddsStagesInOrderAndSkipsMissingOnes() throws Exception {
        File dir = sceneDir("1960_5");
        for (String name : new String[]{"lookup.png", "noise.png", "frame.png", "paper.png"}) {
            png(dir, name);
        }
        FilterSource source = new FilterSource("1960", 5);
        // This config has lookup, an acv of none, noise, frame and three textures, the second of
        // which names gone.png, a file that was never written.
        SceneLevel level = JsonParser.parse("{\"filter_lookup\":\"lookup.png\",\"filter_acv\":\"none\","
                + "\"filter_noise\":{\"type\":2,\"image\":\"noise.png\"},\"filter_frame\":{\"image\":\"frame.png\"},"
                + "\"filter_texture\":[{\"type\":6,\"image\":\"paper.png\"},{\"type\":9,\"image\":\"gone.png\"},"
                + "{\"type\":10,\"image\":\"paper.png\"}]}", SceneLevel.class);
        // Worked result: lookup gives LookupFilter, none adds nothing, noise gives
        // ReflectiveFilter, frame gives BitmapFilter, textures 6 and 10 give one ReflectiveFilter
        // each, and the texture with the missing file is skipped.
        assertEquals(Arrays.asList(LookupFilter.class, ReflectiveFilter.class, BitmapFilter.class,
                ReflectiveFilter.class, ReflectiveFilter.class), stages(factory.buildFilter(context, level, source, true)));

        // No frame entry: the stages before and after it are all added.
        level = JsonParser.parse("{\"filter_lookup\":\"lookup.png\",\"filter_noise\":{\"type\":7,"
                + "\"image\":\"noise.png\"},\"filter_texture\":[{\"type\":6,\"image\":\"paper.png\"}]}", SceneLevel.class);
        assertEquals(Arrays.asList(LookupFilter.class, ReflectiveFilter.class, ReflectiveFilter.class),
                stages(factory.buildFilter(context, level, source, true)));

        // Not custom, the images are drawables named without their extension; with nothing added: filter 0.
        level = JsonParser.parse("{\"filter_lookup\":\"lookup.png\",\"filter_frame\":{\"image\":\"default4_3.png\"}}",
                SceneLevel.class);
        // lookup does not resolve to a drawable and is skipped, while default4_3 does, giving one
        // BitmapFilter.
        assertEquals(Arrays.asList(BitmapFilter.class), stages(factory.buildFilter(context, level, source, false)));
        level = JsonParser.parse("{\"filter_lookup\":\"lookup.png\",\"filter_frame\":{\"image\":\"frame.png\"}}",
                SceneLevel.class);
        // Neither lookup nor frame resolves as a drawable, so nothing is added and filter zero
        // comes back.
        assertTrue(factory.buildFilter(context, level, source, false) instanceof JsonConfigFilter);
    }

    @Test
    public void plainCustomConfigsAreReadAndCachedUnlessEmpty() throws Exception {
        File config = new File(sceneDir("1940_7"), "com_nordetix_filter_config_oldphoto_1940_7.cfg");
        Files.write(config.toPath(), "{\"filter_bg\":\"bg.png\"}".getBytes());
        FilterSource source = new FilterSource("1940", 7);
        // With the custom flag set, the config is read from the scene's own folder.
        assertEquals("{\"filter_bg\":\"bg.png\"}", FilterConfigLoader.loadConfig(context, source, true, false));
        config.delete();
        // The file has been deleted and the same text still comes back, so the text is cached per
        // source.
        assertEquals("{\"filter_bg\":\"bg.png\"}", FilterConfigLoader.loadConfig(context, source, true, false));
        // loadSceneLevel parses that cached text into a SceneLevel.
        assertEquals("bg.png", factory.loadSceneLevel(context, source, true, false).getFilter_bg());

        // A downloaded scene's filter takes its images from the scene's own folder.
        File framed = sceneDir("1940_9");
        png(framed, "frame.png");
        Files.write(new File(framed, "com_nordetix_filter_config_oldphoto_1940_9.cfg").toPath(),
                "{\"filter_frame\":{\"image\":\"frame.png\"}}".getBytes());
        assertEquals(Arrays.asList(BitmapFilter.class),
                stages(factory.createFilter(context, new FilterSource("1940", 9), true, false)));

        File empty = new File(sceneDir("1940_8"), "com_nordetix_filter_config_oldphoto_1940_8.cfg");
        Files.write(empty.toPath(), new byte[0]);
        FilterSource emptySource = new FilterSource("1940", 8);
        // An empty config reads as an empty string.
        assertEquals("", FilterConfigLoader.loadConfig(context, emptySource, true, false));
        Files.write(empty.toPath(), "{}".getBytes());
        // After the empty file is rewritten the new text is returned, so the empty result was not
        // cached.
        assertEquals("{}", FilterConfigLoader.loadConfig(context, emptySource, true, false));

        // With the custom flag off, era 1990 index 3 has no config and null comes back.
        assertNull(FilterConfigLoader.loadConfig(context, new FilterSource("1990", 3), false, false));
    }
}

import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites the support-library AARs (rxlifecycle2 components and android, dagger-android and
 * dagger-android-support) and the Glide 3 jar to androidx, in place, with the jetifier processor's default mapping.
 * Usage: java Jetify.java DIR_WITH_AARS
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
        File[] aars = new File(args[0]).listFiles((dir, name) -> name.equals("glide.jar") || name.endsWith(".aar")
                && (name.startsWith("rxlifecycle-") || name.startsWith("dagger-android")));
        for (File aar : aars) {
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

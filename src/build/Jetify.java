// Build step: rewrites AARs compiled against the old Android support library so that they use
// androidx instead, in place, as Android's Gradle plugin does with android.enableJetifier.
// pom.xml runs it with jetifier-processor on the class path: java Jetify.java file.aar ...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String path : args) {
            File aar = new File(path);
            File jetified = new File(path + ".jetified");
            processor.transform2(Set.of(new FileMapping(aar, jetified)), true, false);
            Files.move(jetified.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

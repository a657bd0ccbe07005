// Runs inside Maven (gmavenplus, phase generate-sources) with `project` = the MavenProject.
// 1. unpacks every AAR dependency (any scope) into target/aars/<g>-<a>-<v>/, patches its res for aapt 1,
//    and points the support-library classes an AAR built before AndroidX calls at AndroidX's (Jetifier's work)
// 2. swaps the AAR artifact's file for its classes.jar and marks it class-path-able, so kotlinc, javac,
//    kapt and surefire see the AAR classes (Maven itself puts no AAR on a class path)
// 3. runs aapt: R.java for the app package + extra packages, and target/resources.ap_ for Robolectric;
//    compiles the R.java files into target/r-classes, which goes on the class path as one more artifact
// 4. writes com/android/tools/test_config.properties for Robolectric's binary resource mode
import groovyjarjarasm.asm.ClassReader
import groovyjarjarasm.asm.ClassVisitor
import groovyjarjarasm.asm.ClassWriter
import groovyjarjarasm.asm.FieldVisitor
import groovyjarjarasm.asm.Opcodes
import groovyjarjarasm.asm.commons.ClassRemapper
import groovyjarjarasm.asm.commons.Remapper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def props = project.properties

// 0. src/main/java less the files build-excludes.txt names (one glob a line, relative to src/main/java;
//    a folder ending in / stands for all below it) is mirrored as symbolic links into
//    target/included-sources, which replaces src/main/java as a source root for kotlinc and javac
def javaRoot = new File(project.basedir, 'src/main/java')
def mirror = new File(project.build.directory, 'included-sources')
def excludes = new File(project.basedir, 'build-excludes.txt')
def globs = (excludes.exists() ? excludes.readLines() : []).collect { it.trim() }.findAll { it && !it.startsWith('#') }
        .collect { java.nio.file.FileSystems.default.getPathMatcher('glob:' + (it.endsWith('/') ? it + '**' : it)) }
mirror.deleteDir(); mirror.mkdirs()
def javaPath = javaRoot.toPath()
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = javaPath.relativize(f.toPath())
    if (globs.any { it.matches(rel) }) return
    def link = mirror.toPath().resolve(rel)
    java.nio.file.Files.createDirectories(link.parent)
    java.nio.file.Files.createSymbolicLink(link, f.toPath())
}
project.compileSourceRoots.remove(javaRoot.path)
project.addCompileSourceRoot(mirror.path)

def base = project.basedir
def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def rDir = new File(target, 'generated-sources/r')
def resApk = new File(target, 'resources.ap_')
def manifest = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def appRes = new File(base, props['android.res'] ?: 'src/main/res')
def appAssets = new File(base, 'src/main/assets')
def frameworkRes = props['android.framework.res']
def appPackage = props['android.package']
def extraAppPackages = (props['android.app.extraPackages'] ?: '').split(':').findAll { it }

def onClassPath = new DefaultArtifactHandler('aar')
onClassPath.addedToClasspath = true
onClassPath.extension = 'aar'
onClassPath.language = 'java'

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}
// rewrites the class files of a jar through a remapper
def remapJar = { File src, File dst, Remapper remapper ->
    def bytes = new ByteArrayOutputStream()
    new ZipInputStream(src.newInputStream()).withCloseable { zin ->
        new ZipOutputStream(bytes).withCloseable { zout ->
            for (ZipEntry e = zin.nextEntry; e != null; e = zin.nextEntry) {
                byte[] b = zin.readAllBytes()
                if (e.name.endsWith('.class')) {
                    def cw = new ClassWriter(0)
                    new ClassReader(b).accept(new ClassRemapper(cw, remapper), 0)
                    b = cw.toByteArray()
                }
                zout.putNextEntry(new ZipEntry(e.name)); zout.write(b); zout.closeEntry()
            }
        }
    }
    dst.bytes = bytes.toByteArray()
}
// the support-library classes that AARs built before AndroidX call (ARouter 1.5.2, uCrop 2.2.0), as Jetifier maps them
def jetify = new Remapper() {
    def table = ['android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
                 'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
                 'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
                 'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
                 'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
                 'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
                 'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar']
    @Override String map(String name) { table[name] ?: name }
}
// aapt 1 (Android 10) does not take some aapt2-era syntax found in newer AARs
def patchRes = { File resDir ->
    if (!resDir.directory) return
    def xmls = []
    resDir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) xmls << it }
    // <macro name="x">value</macro> (aapt2 only): expand @macro/x references, drop the definitions
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { f ->
        (f.getText('UTF-8') =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    def expand
    expand = { String t -> t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> expand(macros[n]) } }
    xmls.each { f ->
        def t = f.getText('UTF-8'), o = t
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%p?)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
        } else {
            t = t.replace('"@id/', '"@+id/')   // forward references to ids declared later
            jetify.table.each { k, v -> t = t.replace(k.replace('/', '.'), v.replace('/', '.')) }   // support-library views in layouts
            // the stub gives aapt the id of android:lStar but not its format, so an XML attribute
            // android:lStar cannot be compiled; core's ColorStateListInflaterCompat also reads app:lStar
            if (t.contains('android:lStar=')) {
                t = t.replace('android:lStar=', 'app:lStar=')
                if (!t.contains('xmlns:app=')) t = t.replaceFirst(/<(selector|[A-Za-z.]+)(\s)/, '<$1 xmlns:app="http://schemas.android.com/apk/res-auto"$2')
            }
        }
        if (macros && t.contains('@macro/')) t = expand(t)
        if (t != o) f.write(t, 'UTF-8')
    }
}

// aapt's -I framework-res.apk is API 29: build a small "android" package (-x, ids 0x01...) holding the
// attrs/colors/strings/... that android-all (API 35) has and API 29 lacks (android:lStar, ...), with their
// real ids, and pass it to aapt as a second -I after framework-res.apk
def stubApk = new File(target, 'android-stub/android-stub.apk')
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (androidAll && !stubApk.exists()) {
    def known = [] as Set
    def dump = new ProcessBuilder('aapt', 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
    dump.inputStream.eachLine { l -> def m = l =~ /spec resource 0x\p{XDigit}+ android:([a-z]+\/[^:\s]+):/; if (m.find()) known << m.group(1) }
    dump.waitFor()
    def defs = [attr: { n -> "<attr name=\"$n\"/>" }, color: { n -> "<color name=\"$n\">#00000000</color>" },
                dimen: { n -> "<dimen name=\"$n\">0dp</dimen>" }, string: { n -> "<string name=\"$n\"></string>" },
                drawable: { n -> "<drawable name=\"$n\">#00000000</drawable>" }, integer: { n -> "<integer name=\"$n\">0</integer>" },
                bool: { n -> "<bool name=\"$n\">false</bool>" }, id: { n -> "<item type=\"id\" name=\"$n\"/>" }]
    def xml = new StringBuilder('<resources>\n')
    new ZipFile(androidAll).withCloseable { zf ->
        defs.each { type, def_ ->
            def e = zf.getEntry("android/R\$${type}.class")
            if (e == null) return
            def fields = []
            new ClassReader(zf.getInputStream(e).bytes).accept(new ClassVisitor(Opcodes.ASM9) {
                FieldVisitor visitField(int acc, String name, String desc, String sig, Object value) {
                    if (value instanceof Integer) fields << [name, value]; return null
                }
            }, ClassReader.SKIP_CODE)
            fields.findAll { !known.contains("${type}/${it[0]}".toString()) }.each { n, id ->
                xml << "  <public type=\"${type}\" name=\"${n}\" id=\"0x${Integer.toHexString(id)}\"/>\n  ${def_(n)}\n"
            }
        }
    }
    xml << '</resources>\n'
    def stubDir = stubApk.parentFile
    new File(stubDir, 'res/values').mkdirs()
    new File(stubDir, 'res/values/public.xml').text = xml.toString()
    new File(stubDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    def p = new ProcessBuilder('aapt', 'package', '-f', '-x', '-M', new File(stubDir, 'AndroidManifest.xml').path,
            '-S', new File(stubDir, 'res').path, '-F', stubApk.path).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt (framework stub) failed:\n" + out)
}

def resDirs = []
def aarLibJars = []
def libPackages = []
def aarFiles = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    aarFiles << a.file
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.baseVersion}")
    def marker = new File(dir, '.unpacked')
    if (!marker.exists() || marker.lastModified() < Math.max(a.file.lastModified(), new File(base, 'android-build.groovy').lastModified())) {
        dir.deleteDir()
        unzip(a.file, dir)
        patchRes(new File(dir, 'res'))
        if (a.groupId in ['com.alibaba', 'com.yalantis']) remapJar(new File(dir, 'classes.jar'), new File(dir, 'classes.jar'), jetify)
        marker.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = onClassPath
    }
    def libs = new File(dir, 'libs')
    if (libs.directory) libs.listFiles().findAll { it.name.endsWith('.jar') }.sort().each { jar ->   // e.g. U-APM's crash SDK
        def lib = new DefaultArtifact(a.groupId, a.artifactId + '-' + jar.name - '.jar', a.baseVersion, 'compile', 'jar', null, onClassPath)
        lib.file = jar
        aarLibJars << lib
    }
    if (new File(dir, 'res').directory) resDirs << new File(dir, 'res')
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) libPackages << m.group(1)
    }
}

// aapt, only when an input is newer than the resources.ap_
def newest = ([manifest, new File(base, 'pom.xml'), new File(base, 'android-build.groovy')] + aarFiles).collect { it.lastModified() }.max()
[appRes, appAssets].findAll { it.directory }.each { d -> d.eachFileRecurse { f -> newest = Math.max(newest, f.lastModified()) } }
def rClasses = new File(target, 'r-classes')
if (!resApk.exists() || !rClasses.directory || resApk.lastModified() < newest) {
    rDir.deleteDir(); rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path]
    cmd += ['-I', frameworkRes]
    if (stubApk.exists()) cmd += ['-I', stubApk.path]          // after framework-res.apk, or framework attr formats get lost
    cmd += ['-J', rDir.path, '-F', resApk.path]
    def extra = (extraAppPackages + libPackages).unique() - [appPackage]
    if (extra) cmd += ['--extra-packages', extra.join(':')]
    if (appAssets.directory) cmd += ['-A', appAssets.path]
    cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    log.info("aapt: ${resDirs.size()} library res folders, ${extra.size()} extra R packages")
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) { throw new RuntimeException("aapt failed:\n" + out) }
    // compile all R.java once (they are ~40k lines per package) instead of handing them to kapt/kotlinc/javac
    // as sources on every build
    rClasses.deleteDir(); rClasses.mkdirs()
    def srcs = []
    rDir.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) srcs << it.path }
    def argFile = new File(target, 'r-sources.txt')
    argFile.text = srcs.join('\n')
    def javac = new File(System.getProperty('java.home'), 'bin/javac').path
    def jp = new ProcessBuilder(javac, '-J-Xmx2g', '-nowarn', '-encoding', 'UTF-8', '--release', '8', '-d', rClasses.path, '@' + argFile.path)
            .redirectErrorStream(true).start()
    def jout = jp.inputStream.text
    if (jp.waitFor() != 0) { rClasses.deleteDir(); throw new RuntimeException("javac (R) failed:\n" + jout) }
}
// put target/r-classes on the compile and test class path as one more resolved artifact
def rArtifact = new DefaultArtifact('android.generated', 'r-classes', '1', 'compile', 'jar', null, onClassPath)
rArtifact.file = rClasses
project.resolvedArtifacts = new LinkedHashSet(project.artifacts) + [rArtifact] + aarLibJars

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${resApk.path}
android_custom_package=${appPackage}
"""

// 5. Kotlin compiler plugins published for kotlin-compiler-embeddable (relocated com.intellij) are
//    relocated back so kotlin-maven-plugin's kotlin-compiler (and its kapt) can load them.

def pluginDir = new File(target, 'kotlin-plugins')
def unshade = new Remapper() {
    @Override String map(String name) {
        name.startsWith('org/jetbrains/kotlin/com/intellij/') ? name.substring('org/jetbrains/kotlin/'.length()) : name
    }
}
['kotlin-parcelize-compiler', 'kotlin-android-extensions'].each { id ->
    def src = pluginArtifacts.find { it.groupId == 'org.jetbrains.kotlin' && it.artifactId == id }?.file
    if (src == null) return
    def dst = new File(pluginDir, id + '.jar')
    if (dst.exists() && dst.lastModified() >= src.lastModified()) return
    pluginDir.mkdirs()
    remapJar(src, dst, unshade)
}

// Android glue for a plain Maven build; run by gmavenplus-plugin in generate-sources (see pom.xml).
//
//  1. Every dependency of type aar (direct or transitive, any scope) is unpacked once into
//     target/android/aars/<g>_<a>_<v>/ and the Maven artifact is re-pointed at its classes.jar
//     with an artifact handler that puts it on the class path.  Every later plugin of this
//     Maven run (kapt, kotlinc, javac, surefire, exec) then sees the classes as a normal jar.
//  2. aapt2 (Debian package aapt) compiles the res/ of every AAR and of src/main/res, links
//     them against Debian's framework-res.apk with the merged manifest into
//     target/android/resources.ap_, writes R.java for the app package and, from each AAR's
//     R.txt, an R.java per library package with the final ids (what AGP does).
//  0. target/src-build (the pom's sourceDirectory) is filled with src/main/java less the files
//     that tools/excluded/*.txt list (one path a line, '#' starts the reason), plus stubs/java.
//  3. Robolectric is pointed at the manifest and the resource apk through
//     target/test-classes/com/android/tools/test_config.properties.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

final String ANDROID_NS = 'http://schemas.android.com/apk/res/android'
final String TOOLS_NS = 'http://schemas.android.com/tools'

File base = project.basedir
File target = new File(project.build.directory)
Properties props = project.properties
String aapt2 = props.getProperty('aapt2', 'aapt2')
String frameworkRes = props.getProperty('android.framework.res', '')
if (!new File(frameworkRes).isFile()) frameworkRes = '/usr/share/android-framework-res/framework-res.apk'   // Debian's android-framework-res
String minSdk = props.getProperty('android.minSdk', '24')
String targetSdk = props.getProperty('android.targetSdk', '34')   // 34 at most: content stays below the action bar
File androidDir = new File(target, 'android')
File aarRoot = new File(androidDir, 'aars')
aarRoot.mkdirs()
long t0 = System.currentTimeMillis()


// ---------------------------------------------------------------- 0. the sources that are built
File srcBuild = new File(project.build.sourceDirectory)
srcBuild.mkdirs()
Set<String> excluded = new HashSet<String>()
File exclDir = new File(base, 'tools/excluded')
if (exclDir.isDirectory()) exclDir.eachFileMatch(~/.*\.txt/) { f ->
    f.eachLine { line ->
        String p = line.replaceAll(/#.*$/, '').trim()
        if (p) excluded << p
    }
}
Set<String> wanted = new HashSet<String>()
List<List> sourceSets = [[new File(base, 'src/main/java'), 'src/main/java/'], [new File(base, 'stubs/java'), null]]
// -Dextra.sources=dir[,dir]: a developer's own scratch folders of classes that other parts have not landed yet (never CI)
props.getProperty('extra.sources', System.getProperty('extra.sources', '')).split(',').findAll { it.trim() }.each { sourceSets << [new File(it.trim()), null] }
sourceSets.each { pair ->
    File root = pair[0]
    if (!root.isDirectory()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.java') || f.name.endsWith('.kt'))) return
        String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (pair[1] != null && excluded.contains(pair[1] + rel)) return
        if (!wanted.add(rel)) throw new IllegalStateException("${root}/${rel} stands in src/main/java too")
        File out = new File(srcBuild, rel)
        if (!(out.isFile() && out.lastModified() == f.lastModified() && out.length() == f.length())) {
            out.parentFile.mkdirs()
            java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING,
                    java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
}
if (srcBuild.isDirectory()) srcBuild.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!wanted.contains(srcBuild.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char))) f.delete()
}
log.info("android: ${wanted.size()} source files in the build, ${excluded.size()} left out")

def run = { List<String> cmd ->
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    if (rc != 0) {
        String c = cmd.join(' ')
        throw new RuntimeException("command failed (${rc}): ${c.length() > 400 ? c.take(400) + ' ...' : c}\n${out}")
    }
    out.readLines().findAll { it.trim() }.each { log.debug(it) }
}

// ---------------------------------------------------------------- 1. AARs -> classes.jar
DefaultArtifactHandler aarOnClasspath = new DefaultArtifactHandler('aar')
aarOnClasspath.extension = 'aar'
aarOnClasspath.language = 'java'
aarOnClasspath.addedToClasspath = true

List<Map> libs = []
for (a in project.artifacts) {
    if (a.type != 'aar') continue
    File aar = a.file
    String key = "${a.groupId}_${a.artifactId}_${a.baseVersion}"
    File dir = new File(aarRoot, key)
    File stamp = new File(dir, '.stamp')
    String sig = "${aar.absolutePath}:${aar.length()}:${aar.lastModified()}"
    if (!(stamp.isFile() && stamp.text == sig)) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                String n = e.name
                if (e.isDirectory()) return
                if (!(n in ['classes.jar', 'AndroidManifest.xml', 'R.txt'] || n.startsWith('res/')
                        || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                File out = new File(dir, n)
                out.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
            }
        }
        File classes = new File(dir, 'classes.jar')
        if (!classes.isFile()) new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        stamp.text = sig
    }
    // libs/*.jar inside the AAR (emoji2 ships its flatbuffers there): merge them with classes.jar
    File classesJar = new File(dir, 'classes.jar')
    File libsDir = new File(dir, 'libs')
    List<File> inner = libsDir.isDirectory() ? libsDir.listFiles().findAll { it.name.endsWith('.jar') }.sort() : []
    if (inner) {
        File merged = new File(dir, 'classes-and-libs.jar')
        if (!merged.isFile() || merged.lastModified() < stamp.lastModified()) {
            Set<String> seen = new HashSet<>()
            new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([classesJar] + inner).each { jf ->
                    new ZipFile(jf).withCloseable { z ->
                        z.entries().each { e ->
                            if (e.isDirectory() || !seen.add(e.name)) return
                            zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            z.getInputStream(e).withCloseable { zos << it }
                            zos.closeEntry()
                        }
                    }
                }
            }
        }
        classesJar = merged
    }
    a.file = classesJar
    a.artifactHandler = aarOnClasspath
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.isFile() ? ((mf.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    libs << [artifact: a, dir: dir, pkg: pkg, key: key, scope: a.scope]
}

// ---------------------------------------------------------------- 2a. merged manifest
def dbf = DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
File appManifestFile = new File(base, 'src/main/AndroidManifest.xml')
def doc = dbf.newDocumentBuilder().parse(appManifestFile)
def root = doc.documentElement
String appPkg = root.getAttribute('package')
def childElems = { node -> (0..<node.childNodes.length).collect { node.childNodes.item(it) }.findAll { it.nodeType == 1 } }
def app = childElems(root).find { it.localName == 'application' }
def byName = { node, tag -> childElems(node).findAll { it.localName == tag }.collectEntries { [(it.getAttributeNS(ANDROID_NS, 'name')): it] } }
libs.each { l ->
    File mf = new File(l.dir, 'AndroidManifest.xml')
    if (!mf.isFile()) return
    def ld = dbf.newDocumentBuilder().parse(mf)
    childElems(ld.documentElement).each { top ->
        // (<queries>, API 30, is unknown to Debian's aapt2 and irrelevant under Robolectric: dropped)
        if (top.localName in ['uses-permission', 'permission', 'uses-feature']) {
            String n = top.getAttributeNS(ANDROID_NS, 'name')
            if (!n || !byName(root, top.localName).containsKey(n)) root.insertBefore(doc.importNode(top, true), app)
        } else if (top.localName == 'application') {
            childElems(top).each { comp ->
                String n = comp.getAttributeNS(ANDROID_NS, 'name')
                def existing = byName(app, comp.localName)[n]
                if (existing == null) {
                    app.appendChild(doc.importNode(comp, true))
                } else { // same component from several libraries (androidx.startup): merge the meta-data
                    def have = byName(existing, 'meta-data')
                    childElems(comp).findAll { it.localName == 'meta-data' && !have.containsKey(it.getAttributeNS(ANDROID_NS, 'name')) }
                            .each { existing.appendChild(doc.importNode(it, true)) }
                }
            }
        }
    }
}
// drop tools:* attributes, components marked tools:node="remove", expand ${applicationId}
def walk
walk = { el ->
    childElems(el).each { c ->
        if (c.getAttributeNS(TOOLS_NS, 'node') == 'remove') { el.removeChild(c); return }
        walk(c)
    }
    def attrs = el.attributes
    for (int i = attrs.length - 1; i >= 0; i--) {
        def at = attrs.item(i)
        if (at.namespaceURI == TOOLS_NS) { el.removeAttributeNode(at); continue }
        if (at.value.contains('${applicationId}')) at.value = at.value.replace('${applicationId}', appPkg)
    }
}
walk(root)
def stripBlank
stripBlank = { node ->
    (0..<node.childNodes.length).collect { node.childNodes.item(it) }.each { c ->
        if (c.nodeType == 3 && !c.nodeValue.trim()) node.removeChild(c) else if (c.nodeType == 1) stripBlank(c)
    }
}
stripBlank(root)
File mergedManifest = new File(androidDir, 'AndroidManifest.xml')
def tf = TransformerFactory.newInstance().newTransformer()
tf.setOutputProperty(OutputKeys.INDENT, 'yes')
mergedManifest.withOutputStream { tf.transform(new DOMSource(doc), new StreamResult(it)) }

// ---------------------------------------------------------------- 2b. aapt2 compile + link
// Debian's aapt2 (Android 10) predates <macro> (material 1.12 uses ~400 of them): expand every
// @macro/name reference to the macro's body and drop the definitions, as newer aapt2 does.
Map<String, String> macros = [:]
libs.each { l ->
    File res = new File(l.dir, 'res')
    if (!res.isDirectory()) return
    res.eachDirMatch(~/values.*/) { vd ->
        vd.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            if (!t.contains('<macro')) return
            (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
}
if (macros) {
    def expand
    expand = { String v, int depth -> depth > 10 ? v : v.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? expand(macros[n], depth + 1) : all } }
    libs.each { l ->
        File res = new File(l.dir, 'res')
        File done = new File(l.dir, '.macros-expanded')
        if (!res.isDirectory() || (done.isFile() && done.lastModified() >= new File(l.dir, '.stamp').lastModified())) return
        res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            String t = f.getText('UTF-8')
            if (!t.contains('macro')) return
            String u = t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
            u = expand(u, 0)
            if (u != t) f.setText(u, 'UTF-8')
        }
        done.text = 'ok'
    }
}

File compiledDir = new File(androidDir, 'compiled')
compiledDir.mkdirs()
List<File> overlays = []
List<File> assetDirs = []
libs.each { l ->
    File res = new File(l.dir, 'res')
    if (res.isDirectory() && res.list().length > 0) {
        File flata = new File(compiledDir, l.key + '.flata')
        if (!flata.isFile() || flata.lastModified() < new File(l.dir, '.stamp').lastModified()) {
            File tmp = new File(compiledDir, l.key + '.flata.tmp')   // a failed compile leaves a partial file
            tmp.delete()
            run([aapt2, 'compile', '--dir', res.path, '-o', tmp.path])
            flata.delete()
            tmp.renameTo(flata)
        }
        overlays << flata
    }
    File assets = new File(l.dir, 'assets')
    if (assets.isDirectory()) assetDirs << assets
}
File appRes = new File(base, 'src/main/res')
if (appRes.isDirectory()) {
    File appFlata = new File(compiledDir, 'app.flata')
    appFlata.delete()
    run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlata.path])
    overlays << appFlata   // last: the app overrides the libraries
}
File appAssets = new File(base, 'src/main/assets')
if (appAssets.isDirectory()) assetDirs.add(0, appAssets)

// Debian's framework-res.apk is Android 10 (API 29); AndroidX/Material resources also name newer
// framework resources (android:attr/lStar, @android:color/system_neutral1_*, ...).  Build a small
// stub package "android" (id 0x01) holding exactly the referenced names that API 29 lacks, with
// the ids that android.R of the android-all jar (the SDK Robolectric runs) gives them, marked
// public; aapt2 links against both.  At run time the real SDK 35 framework answers those ids.
File frameworkStub = null
File stubDir = new File(androidDir, 'framework-stub')
Set<String> referenced = new TreeSet<String>()
def scanRes = { File res ->
    if (!res.isDirectory()) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        String t = f.getText('UTF-8')
        if (!t.contains('android:')) return
        (t =~ /@android:(\w+)\/([\w.]+)/).each { m -> referenced << "${m[1]}/${m[2]}".toString() }
        (t =~ /\?android:(?:attr\/)?([\w.]+)/).each { m -> referenced << "attr/${m[1]}".toString() }
        (t =~ /<(?:item|attr)\s+name="android:(\w+)"/).each { m -> referenced << "attr/${m[1]}".toString() }
        (t =~ /\sandroid:(\w+)\s*=/).each { m -> referenced << "attr/${m[1]}".toString() }
    }
}
libs.each { scanRes(new File(it.dir, 'res')) }
scanRes(appRes)
Set<String> known = new HashSet<String>()
Process dump = new ProcessBuilder([aapt2, 'dump', 'resources', frameworkRes]).redirectErrorStream(true).start()
dump.inputStream.eachLine { line ->
    def m = line =~ /^\s+resource 0x[0-9a-f]+ (\w+\/[\w.]+)/
    if (m.find()) known << m.group(1)
}
dump.waitFor()
List<String> newer = referenced.findAll { !known.contains(it) } as List
if (newer) {
    File androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
    if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all must be a (provided) dependency')
    URLClassLoader cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    StringBuilder values = new StringBuilder('<resources>\n')
    List<String> unknown = []
    newer.each { String tn ->
        def (String type, String name) = tn.split('/', 2)
        Integer id = null
        try {
            id = cl.loadClass("android.R\$${type}").getField(name.replace('.', '_')).getInt(null)
        } catch (Throwable ignored) { }
        if (id == null) { unknown << tn; return }
        String def_ = [attr: "<attr name=\"${name}\"/>", color: "<color name=\"${name}\">#00000000</color>",
                       dimen: "<dimen name=\"${name}\">0dp</dimen>", string: "<string name=\"${name}\"></string>",
                       style: "<style name=\"${name}\"/>", integer: "<integer name=\"${name}\">0</integer>",
                       bool: "<bool name=\"${name}\">false</bool>", id: "<item type=\"id\" name=\"${name}\"/>",
                       drawable: "<drawable name=\"${name}\">#00000000</drawable>"][type]
        if (def_ == null) { unknown << tn; return }
        values << '  ' << def_ << "\n  <public type=\"${type}\" name=\"${name}\" id=\"0x7f${String.format('%06x', id & 0xffffff)}\"/>\n"
    }
    cl.close()
    values << '</resources>\n'
    if (unknown) log.warn("android: framework resources neither in framework-res.apk nor stubbed: ${unknown}")
    String sig = values.toString()
    File stubValues = new File(stubDir, 'res/values/public.xml')
    frameworkStub = new File(androidDir, 'framework-stub.apk')
    if (!(frameworkStub.isFile() && stubValues.isFile() && stubValues.text == sig)) {
        stubDir.deleteDir()
        stubValues.parentFile.mkdirs()
        stubValues.text = sig
        File stubManifest = new File(stubDir, 'AndroidManifest.xml')
        stubManifest.text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="stub.android"/>\n'
        File stubFlata = new File(stubDir, 'stub.flata')
        File stub7f = new File(stubDir, 'stub-7f.apk')
        run([aapt2, 'compile', '--dir', new File(stubDir, 'res').path, '-o', stubFlata.path])
        run([aapt2, 'link', '-o', stub7f.path, '--manifest', stubManifest.path, stubFlata.path])
        // aapt2 refuses package id 0x01 and the name "android": patch both in resources.arsc
        new java.util.zip.ZipOutputStream(new FileOutputStream(frameworkStub)).withCloseable { zos ->
            new ZipFile(stub7f).withCloseable { z ->
                z.entries().each { e ->
                    byte[] data = z.getInputStream(e).bytes
                    if (e.name == 'resources.arsc') {
                        def bb = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                        int off = bb.getShort(2) & 0xffff
                        while (off < data.length) {
                            int type = bb.getShort(off) & 0xffff
                            int size = bb.getInt(off + 4)
                            if (type == 0x0200) {            // RES_TABLE_PACKAGE_TYPE
                                bb.putInt(off + 8, 0x01)     // id
                                byte[] nm = 'android'.getBytes('UTF-16LE')
                                for (int i = 0; i < 256; i++) data[off + 12 + i] = i < nm.length ? nm[i] : 0
                            }
                            off += size
                        }
                    }
                    def ne = new java.util.zip.ZipEntry(e.name)
                    if (e.method == java.util.zip.ZipEntry.STORED) {
                        ne.method = java.util.zip.ZipEntry.STORED
                        ne.size = data.length
                        ne.compressedSize = data.length
                        def crc = new java.util.zip.CRC32(); crc.update(data); ne.crc = crc.value
                    }
                    zos.putNextEntry(ne); zos.write(data); zos.closeEntry()
                }
            }
        }
    }
    log.info("android: ${newer.size() - unknown.size()} newer framework resources stubbed for aapt2")
}

File apk = new File(androidDir, 'resources.ap_')
File rTxt = new File(androidDir, 'R.txt')
File genR = new File(target, 'generated-sources/android-r')
genR.deleteDir()
genR.mkdirs()
List<String> link = [aapt2, 'link', '-o', apk.path, '-I', frameworkRes, '--manifest', mergedManifest.path,
                     '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', minSdk,
                     '--target-sdk-version', targetSdk, '--java', genR.path, '--output-text-symbols', rTxt.path]
if (frameworkStub != null) link += ['-I', frameworkStub.path]
assetDirs.each { link += ['-A', it.path] }
overlays.each { link += ['-R', it.path] }
run(link)

// ---------------------------------------------------------------- 2c. R.java for each library package
Map<String, List> symbols = [:]   // "type name" -> [javaType, value]
rTxt.eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) symbols["${m.group(2)} ${m.group(3)}"] = [m.group(1), m.group(4)]
}
Map<String, Set<String>> perPkg = [:]
libs.each { l ->
    File lr = new File(l.dir, 'R.txt')
    if (!l.pkg || l.pkg == appPkg || !lr.isFile() || lr.length() == 0) return
    Set<String> s = perPkg.computeIfAbsent(l.pkg) { new TreeSet<String>() }
    lr.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) .*$/
        if (m.matches()) s << "${m.group(2)} ${m.group(3)}".toString()
    }
}
// R for the app's other packages that the sources import R from (or use R in unimported): the app's
// own symbols (those no library declares) and every library symbol the sources name as R.type.name
Set<String> libSyms = new HashSet<String>()
libs.each { l ->
    File lr = new File(l.dir, 'R.txt')
    if (lr.isFile()) lr.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) .*$/
        if (m.matches()) libSyms << "${m.group(2)} ${m.group(3)}".toString()
    }
}
Set<String> named = new HashSet<String>()
Set<String> extraPkgs = new TreeSet<String>()
srcBuild.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String t = f.getText('UTF-8')
    if (!t.contains('R.') && !t.contains('.R')) return
    (t =~ /\bR\.(\w+)\.(\w+)/).each { m -> named << "${m[1]} ${m[2]}".toString() }
    boolean imported = false
    (t =~ /(?m)^\s*import\s+([\w.]+?)\.R(?:\.\w+)*\s*;?\s*$/).each { m -> extraPkgs << m[1]; imported = true }
    if (!imported && t =~ /(?<![\w.])R\.\w+\.\w+/) {
        def pm = t =~ /(?m)^\s*package\s+([\w.]+)/
        if (pm.find()) extraPkgs << pm.group(1)
    }
}
extraPkgs.removeAll(perPkg.keySet())
extraPkgs.remove(appPkg)
extraPkgs.removeAll { p -> new File(srcBuild, p.replace('.', '/') + '/R.java').isFile() || new File(srcBuild, p.replace('.', '/') + '/R.kt').isFile() }
if (!extraPkgs.isEmpty()) {
    Set<String> keys = new TreeSet<String>(symbols.keySet().findAll { !libSyms.contains(it) || named.contains(it) })
    extraPkgs.each { perPkg[it] = keys }
}
int missing = 0
perPkg.each { pkg, keys ->
    Map<String, List<String>> byType = new TreeMap()
    keys.each { k ->
        def sym = symbols[k]
        if (sym == null) { missing++; log.debug("android: ${pkg}: ${k} not in the linked resources"); return }
        def (type, name) = k.split(' ')
        String v = sym[0] == 'int[]' ? "{ ${sym[1].replaceAll(/[{}]/, '').trim()} }" : sym[1]
        byType.computeIfAbsent(type) { [] } << "    public static final ${sym[0]} ${name} = ${v};".toString()
    }
    StringBuilder sb = new StringBuilder("/* generated by tools/android.groovy */\npackage ${pkg};\n\npublic final class R {\n")
    byType.each { type, lines -> sb << "  public static final class ${type} {\n" << lines.join('\n') << "\n  }\n" }
    sb << "}\n"
    File out = new File(genR, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}
project.addCompileSourceRoot(genR.path)

// ---------------------------------------------------------------- 3. Robolectric
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """# generated by tools/android.groovy: read by Robolectric (DefaultManifestFactory)
android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
// the start (exec@launch) runs as on a phone, without Espresso, whose class IfeDataService's canned-data hook looks for
props.setProperty('launch.classpath', (project.testClasspathElements - project.artifacts.findAll { it.artifactId == 'espresso-core' }*.file*.path).join(File.pathSeparator))
log.info("android: ${libs.size()} AARs on the class path, ${overlays.size()} resource sets linked, " +
        "R for ${perPkg.size() + 1} packages${missing ? " (${missing} library symbols missing)" : ''}, " +
        "${System.currentTimeMillis() - t0} ms")

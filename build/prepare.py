#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Copies src/main/java and stubs/java into <out>/src-main.
2. Unpacks each AAR in <out>/aars: classes.jar and libs/*.jar into <out>/classes, res/ into
   <out>/aar/<name>/res, rewritten so that Debian's aapt (v1) can read it.
3. Runs aapt: R.java for the app and for every library package whose classes use their R,
   and <out>/resources.ap_ with the compiled resources and assets.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(os.path.join(root, sys.argv[1] if len(sys.argv) > 1 else "target"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def copy_sources():
    dest = os.path.join(out, "src-main")
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(os.path.join(root, "src/main/java"), dest)
    stubs = os.path.join(root, "stubs/java")
    if os.path.isdir(stubs):
        shutil.copytree(stubs, dest, dirs_exist_ok=True)


def fix_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="android:', '<attr name="android:', text)
    text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    text = re.sub(r'<dimen\s+name="([^"]*)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    for name in re.findall(r'<item name="([^"]*)" type="fraction">', text):
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    text = re.sub(r"\s*<macro\s+name=\"[^\"]*\">[^<]*</macro>", "", text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(out, "aars", "*.aar")))
    stamp = os.path.join(out, "aar", ".stamp")
    key = "\n".join(os.path.basename(a) for a in aars)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(os.path.join(out, "aar"), ignore_errors=True)
    classes = os.path.join(out, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        base = os.path.join(out, "aar", name)
        os.makedirs(base)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/") or entry.startswith("assets/") or entry == "AndroidManifest.xml":
                    z.extract(entry, base)
                elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    z.extract(entry, base)
                    with zipfile.ZipFile(os.path.join(base, entry)) as jar:
                        for member in jar.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                jar.extract(member, classes)
        res = os.path.join(base, "res")
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            m = re.search(r"-v(\d+)(-|$)", folder)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(res, folder))
        macros = {}
        for f in glob.glob(os.path.join(res, "values*", "*.xml")):
            for n, v in re.findall(r"<macro\s+name=\"([^\"]*)\">([^<]*)</macro>", open(f, encoding="utf-8").read()):
                macros[n] = v.strip()
        for f in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                new = fix_values(text, macros)
            else:
                new = re.sub(r'"@id/', '"@+id/', text)
                new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
                new = inline_macros(new, macros)
            if new != text:
                open(f, "w", encoding="utf-8").write(new)
    open(stamp, "w").write(key)


def library_packages():
    """Packages of the AARs whose classes use their own R."""
    packages = []
    for base in sorted(glob.glob(os.path.join(out, "aar", "*"))):
        manifest = os.path.join(base, "AndroidManifest.xml")
        jar = os.path.join(base, "classes.jar")
        if not os.path.exists(manifest) or not os.path.exists(jar):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        prefix = pkg.replace(".", "/") + "/R$"
        with zipfile.ZipFile(jar) as z:
            if any(prefix.encode() in z.read(e) for e in z.namelist() if e.endswith(".class")):
                packages.append(pkg)
    return packages


def run_aapt():
    gen = os.path.join(out, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    attrs = os.path.join(out, "aar-extra", "res", "values")
    os.makedirs(attrs, exist_ok=True)
    open(os.path.join(attrs, "attrs.xml"), "w").write(
        '<?xml version="1.0" encoding="utf-8"?>\n<resources><attr name="android_lStar" format="float"/></resources>\n')
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_")]
    if os.path.isdir(os.path.join(root, "src/main/res")):
        cmd += ["-S", os.path.join(root, "src/main/res")]
    for res in sorted(glob.glob(os.path.join(out, "aar", "*", "res"))):
        cmd += ["-S", res]
    cmd += ["-S", os.path.dirname(attrs)]
    if os.path.isdir(os.path.join(root, "src/main/assets")):
        cmd += ["-A", os.path.join(root, "src/main/assets")]
    packages = library_packages()
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    config = os.path.join(out, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(out, "resources.ap_"))
        f.write("android_custom_package=com.renritec.wallpapers\n")


copy_sources()
unpack_aars()
run_aapt()

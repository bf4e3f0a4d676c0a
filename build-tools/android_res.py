#!/usr/bin/env python3
"""Android's part of the Maven build, which has no Android Gradle plugin.

For each library .aar that maven-dependency-plugin copied to target/aars: its classes.jar
(and libs/*.jar) are unpacked into target/classes (the test-only ones into target/test-classes),
and its res/ is copied with the three rewrites that Debian's aapt (v1) needs. Then aapt writes
R.java for the app and every library package, and target/resources.ap_, which Robolectric loads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')


def unpack_classes(aar, z, dest):
    os.makedirs(dest, exist_ok=True)
    for name in z.namelist():
        if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
            tmp = os.path.join(T, 'aar-tmp.jar')
            with open(tmp, 'wb') as f:
                f.write(z.read(name))
            with zipfile.ZipFile(tmp) as j:
                for e in j.namelist():
                    if not e.endswith('/') and not e.startswith('META-INF/'):
                        j.extract(e, dest)
            os.remove(tmp)


def rewrite(text, in_values):
    if in_values:
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr\s[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0))
                      if 'name="android:' in m.group(0) else m.group(0), text)
    return text.replace('"@id/', '"@+id/')


def main():
    res_dirs, packages = [], ['com.ralmevio.recorderview']  # R of the recorderview module (src/main/java/com/ralmevio), whose layouts are in src/main/res
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        base = os.path.basename(aar)[:-4]
        test_only = base.startswith(TEST_ONLY)
        with zipfile.ZipFile(aar) as z:
            stamp = os.path.join(T, 'aar-res', base + '.done')
            if not os.path.exists(stamp):
                unpack_classes(aar, z, os.path.join(T, 'test-classes' if test_only else 'classes'))
            if test_only:
                continue
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not res:
                continue
            packages.append(pkg)
            out = os.path.join(T, 'aar-res', base, 'res')
            res_dirs.append(out)
            if os.path.exists(stamp):
                continue
            shutil.rmtree(out, ignore_errors=True)
            for n in res:
                path = os.path.join(T, 'aar-res', base, n)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml'):
                    data = rewrite(data.decode('utf-8'), '/values' in n).encode('utf-8')
                with open(path, 'wb') as f:
                    f.write(data)
        open(stamp, 'w').close()
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)


if __name__ == '__main__':
    main()

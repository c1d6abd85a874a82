#!/usr/bin/env python3
"""The AARs' resources for the app's aapt call: python3 build/aars/res.py APP_RES OUT FRAMEWORK_RES_APK
Unpacks the res/ of each AAR that build/aars copied (build/aars/target/aar, made by its install) into OUT/<aar>/res,
writes OUT/S (the -S folders, to follow the app's own -S: the app's resources win) and OUT/packages (the packages
whose classes use their R, for --extra-packages). aapt then gives each of those packages an R with the merged ids.
Debian's aapt is aapt1 with an older framework-res, so what it cannot compile is filtered:
- <id name="x"/> becomes <item type="id" name="x"/> (aapt1 knows no <id> tag);
- an android:x attribute that framework-res lacks (android:lStar): in a declare-styleable it becomes a local
  attribute android_x, so the R.styleable index that the library reads stays and never finds a value; a style's
  item for it is dropped;
- a library attribute that the app defines with another format (preference's defaultValue) loses its format: the
  app's definition stands;
- a framework attribute that a styleable restates with a format (constraintlayout's android:translationX) keeps
  the framework's."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

app_res, out, framework = sys.argv[1:4]
aars = sorted(glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'target', 'aar', '*.aar')))
fw = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', framework],
                                                          capture_output=True, text=True).stdout))
app_attrs = set()
for f in glob.glob(os.path.join(app_res, 'values*', '*.xml')):
    for m in re.finditer(r'<attr\s([^>]*?)(/?)>', open(f, encoding='utf-8').read()):
        n = re.search(r'name="([^":]+)"', m.group(1))
        if n and ('format=' in m.group(1) or not m.group(2)):
            app_attrs.add(n.group(1))

def styleable_attr(m):
    name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
    if name.startswith('android:'):
        return '<attr name="%s"/>' % name if name[8:] in fw else '<attr name="android_%s" format="reference"/>' % name[8:]
    return '<attr name="%s"/>' % name if name in app_attrs else m.group(0)

def style_item(m):
    return '' if m.group(1) not in fw else m.group(0)

shutil.rmtree(out, ignore_errors=True)
dirs, packages = [], []
for aar in aars:
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        if 'classes.jar' in names:  # an R for the packages whose classes use one
            with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as c:
                if any(package.replace('.', '/').encode() + b'/R$' in c.read(n) for n in c.namelist()
                       if n.endswith('.class')):
                    packages.append(package)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        base = os.path.join(out, os.path.basename(aar)[:-4])
        for n in res:
            z.extract(n, base)
    dirs.append(os.path.join(base, 'res'))
    for f in glob.glob(os.path.join(base, 'res', 'values*', '*.xml')):
        s = t = open(f, encoding='utf-8').read()
        t = re.sub(r'<id name=', '<item type="id" name=', t)
        # an <attr> element (self-closed, or with its enum/flag values) named by a styleable or defined alone
        t = re.sub(r'<attr\s[^>]*?/>|<attr\s[^>]*[^/]>.*?</attr>', styleable_attr, t, flags=re.S)
        t = re.sub(r'<item name="android:(\w+)">.*?</item>', style_item, t, flags=re.S)
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
os.makedirs(out, exist_ok=True)
open(os.path.join(out, 'S'), 'w').write(''.join(' -S ' + d for d in dirs))
open(os.path.join(out, 'packages'), 'w').write(':'.join(packages))

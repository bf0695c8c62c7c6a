#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into
target/aars, puts their classes on the class path (target/classes, or target/test-classes
for test AARs), and runs Debian's aapt over the app's and the libraries' resources to make
R classes (target/generated-sources/r) and the resource apk that Robolectric loads."""
import os, re, shutil, subprocess, sys, zipfile, glob

base, target, package, framework, android_all = sys.argv[1:6]
work = os.path.join(target, 'aar')
shutil.rmtree(work, ignore_errors=True)


def unpack_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, 'classes.jar')] + glob.glob(os.path.join(aar_dir, 'libs', '*.jar'))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module') \
                        or n.endswith('module-info.class'):
                    continue
                z.extract(n, dest)


def fix_values(text):
    # aapt1 does not know these forms of newer resource files
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'<attr\s+(name="android:\w+")\s+format="[^"]*"', r'<attr \1', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


libs = []
for kind, dest in (('aars', 'classes'), ('aars-test', 'test-classes')):
    for aar in sorted(glob.glob(os.path.join(target, kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(work, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        unpack_classes(d, os.path.join(target, dest))
        res = os.path.join(d, 'res')
        rtxt = os.path.join(d, 'R.txt')
        if kind == 'aars' and os.path.isdir(res) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
            libs.append((pkg, res))

# macros of the libraries, inlined where they are used
macros = {}
for _, res in libs:
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2)

for _, res in libs:
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
            continue
        for f in glob.glob(os.path.join(res, folder, '*.xml')):
            text = open(f, encoding='utf-8').read()
            new = fix_values(text) if folder.startswith('values') else text
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
            if not folder.startswith('values'):
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)

# the framework attributes newer than Debian's framework-res (API 29), with android-all's ids
extras = os.path.join(target, 'android-extras')
os.makedirs(os.path.join(extras, 'res', 'values'), exist_ok=True)
known = set(re.findall(r'android:\^?attr[-\w]*/(\w+)',
                       subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout))
fields = re.findall(r'public static final int (\w+) = (-?\d+);',
                    subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'],
                                   capture_output=True, text=True).stdout)
with open(os.path.join(extras, 'res', 'values', 'public.xml'), 'w') as out:
    out.write('<resources>\n')
    for n, v in fields:
        if n not in known:
            out.write('<attr name="%s"/>\n<public type="attr" name="%s" id="0x%08x"/>\n' % (n, n, int(v)))
    out.write('</resources>\n')
with open(os.path.join(extras, 'AndroidManifest.xml'), 'w') as out:
    out.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
extras_apk = os.path.join(target, 'android-extras.apk')
subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(extras, 'AndroidManifest.xml'), '-I', framework,
                '-S', os.path.join(extras, 'res'), '-F', extras_apk], check=True)

rdir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)
# aapt1 resolves "@id/x" only after the view that declares it: the app's layouts get "@+id/x".
app_res = os.path.join(target, 'app-res')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src', 'main', 'res'), app_res)
for xml in glob.glob(os.path.join(app_res, 'layout*', '*.xml')):
    text = open(xml, encoding='utf-8').read()
    open(xml, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
       '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), '-I', framework, '-I', extras_apk,
       '-S', app_res]
for _, res in libs:
    cmd += ['-S', res]
assets = os.path.join(base, 'src', 'main', 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--custom-package', package, '--extra-packages', ':'.join(sorted({p for p, _ in libs})),
        '-J', rdir, '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.run(cmd).returncode)

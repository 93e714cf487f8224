#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml): the Android part of the build.

1. unpacks each AAR's classes into target/classes (test-scope AARs into target/test-classes);
2. copies the app's and the AARs' resources under target/res, rewriting AAPT2-only notations for aapt v1;
3. pins the app's resource ids to the first commit's R.java with a generated public.xml and ids.xml;
4. merges the assets, runs aapt (v1) and keeps the generated library R classes (the app's R is R.java);
5. fails where aapt's ids and R.java disagree, and writes Robolectric's test_config.properties.
usage: build/android.py FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
R_JAVA = os.path.join(ROOT, 'src/main/java/com/alvanex/bicoliveparty/R.java')
APP_RES = os.path.join(ROOT, 'src/main/res')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
UNPINNED = {'attr', 'anim', 'styleable'}  # aapt v1 keeps attr at type 0x01: these take aapt's ids


def aars(name):
    p = os.path.join(T, name)
    return [a for a in open(p).read().strip().split(os.pathsep) if a] if os.path.exists(p) else []


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                with zipfile.ZipFile(z.open(n)) as jar:
                    for e in jar.namelist():
                        if e == 'META-INF/MANIFEST.MF' or e.endswith('/') or e.endswith('module-info.class'):
                            continue
                        if os.path.exists(os.path.join(ROOT, 'stubs/java', e[:-len('.class')] + '.java')):
                            continue  # stubs/java stands in for this class
                        out = os.path.join(dest, e)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(jar.read(e))


def rewrite(path, text):
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
    if '/layout' in path.replace(os.sep, '/'):
        text = text.replace('="@id/', '="@+id/')
    return text


def copy_res(src, dest):
    for d, _, files in os.walk(src):
        for f in files:
            s = os.path.join(d, f)
            o = os.path.join(dest, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if f.endswith('.xml'):
                open(o, 'w', encoding='utf-8').write(rewrite(o, open(s, encoding='utf-8').read()))
            else:
                shutil.copyfile(s, o)


def r_java():
    types = {}
    for m in re.finditer(r'class (\w+) \{(.*?)private \1\(', open(R_JAVA).read(), re.S):
        types[m.group(1)] = dict((n, int(v)) for n, v in re.findall(r'int (\w+) = (\d+);', m.group(2)))
    return types


def present(res):
    """name of every resource of each type that the app's res/ defines"""
    have = {}
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        t = d.split('-')[0]
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if t != 'values':
                have.setdefault(t, set()).add(f.split('.')[0])
                if t == 'layout' or t == 'menu':
                    have.setdefault('id', set()).update(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
                continue
            text = open(p, encoding='utf-8').read()
            for kind, name in re.findall(r'<(\w[\w-]*)\s+name="([\w.]+)"', text):
                kind = {'item': None, 'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(kind, kind)
                if kind and kind != 'public':
                    have.setdefault(kind, set()).add(name.replace('.', '_'))
            for name in re.findall(r'<item type="id" name="(\w+)"', text):
                have.setdefault('id', set()).add(name)
    return have


def pin(res, types):
    have = present(res)
    out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for t, names in sorted(types.items()):
        if t in UNPINNED:
            continue
        for n, v in sorted(names.items(), key=lambda x: x[1]):
            if t == 'id' or n in have.get(t, ()):
                xml_name = n if t != 'style' else n.replace('_', '.')
                out.append(f'    <public type="{t}" name="{xml_name}" id="0x{v:08x}" />')
    out.append('</resources>')
    values = os.path.join(res, 'values')
    os.makedirs(values, exist_ok=True)
    open(os.path.join(values, 'zz_public.xml'), 'w').write('\n'.join(out) + '\n')
    ids = [f'    <item type="id" name="{n}" />' for n in sorted(types.get('id', {}))]
    open(os.path.join(values, 'zz_ids.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                                                         + '\n'.join(ids) + '\n</resources>\n')


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        return re.search(rb'package="([\w.]+)"', z.read('AndroidManifest.xml')).group(1).decode()


def main():
    framework = sys.argv[1]
    main_aars, test_aars = aars('aars.txt'), aars('test-aars.txt')
    test_only = [a for a in test_aars if a not in main_aars]
    for a in main_aars:
        unpack_classes(a, os.path.join(T, 'classes'))
    for a in test_only:
        unpack_classes(a, os.path.join(T, 'test-classes'))

    res_root = os.path.join(T, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    app = os.path.join(res_root, 'app')
    copy_res(APP_RES, app)
    types = r_java()
    pin(app, types)
    assets = os.path.join(T, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    dirs, packages = [], []
    for i, a in enumerate(main_aars):
        with zipfile.ZipFile(a) as z:
            names = z.namelist()
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                d = os.path.join(res_root, str(i))
                tmp = d + '.zip'
                z.extractall(tmp, [n for n in names if n.startswith('res/')])
                copy_res(os.path.join(tmp, 'res'), d)
                shutil.rmtree(tmp)
                dirs.append(d)
                packages.append(aar_package(a))
            z.extractall(os.path.join(T, 'aar-assets'), [n for n in names if n.startswith('assets/')])
    for src in (os.path.join(T, 'aar-assets', 'assets'), os.path.join(ROOT, 'src/main/assets')):
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', framework, '-S', app]
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-A', assets, '-F', os.path.join(T, 'resources.ap_'), '-J', gen, '--output-text-symbols', T,
            '--extra-packages', ':'.join(sorted(set(packages)))]
    p = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in (p.stdout + p.stderr).splitlines() if 'ERROR' in l or 'error:' in l]
    if p.returncode or errors:
        sys.exit('aapt failed:\n' + (p.stdout + p.stderr)[-6000:])
    os.remove(os.path.join(gen, 'com/alvanex/bicoliveparty/R.java'))

    given = {(t, n): v for t, names in types.items() if t != 'styleable' for n, v in names.items()}
    wrong = []
    for line in open(os.path.join(T, 'R.txt')):
        f = line.split()
        if f[0] == 'int' and f[1] != 'styleable' and (f[1], f[2]) in given and given[(f[1], f[2])] != int(f[3], 16):
            wrong.append(f'R.{f[1]}.{f[2]}: R.java {given[(f[1], f[2])]:#x}, aapt {f[3]}')
    if wrong:
        sys.exit('R.java and aapt disagree:\n' + '\n'.join(wrong))

    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\nandroid_merged_assets={assets}\n'
        f'android_resource_apk={os.path.join(T, "resources.ap_")}\nandroid_custom_package=com.alvanex.bicoliveparty\n')


if __name__ == '__main__':
    main()

#!/usr/bin/env python3
"""The Android part of the Maven build (the machine has no Android SDK and no Gradle).

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the AARs
into target/aars:
1. target/src: src/main/java less pom.xml's leave-out list (hard links), the compilers' source root;
2. each AAR's classes.jar and libs/*.jar unzipped into target/classes, where kotlinc, javac and
   surefire all see them;
3. each AAR's res/ copied into target/aar-res with what Debian's aapt (framework API 29) rejects
   changed or dropped (see filter_res);
4. aapt links src/main/res and the AARs' res against framework-res.apk: the app's R, R.txt and
   target/resources.ap_ for Robolectric's binary resource mode;
5. an R class for each library package and each own R package, with the final ids;
6. target/test-classes/com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, xml.etree.ElementTree as ET, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melrevex.fxvip'
# own packages whose sources import an R of their own: the app's resources under their names
OWN_R_PACKAGES = ['com.melrevex.common', 'net.torlevo.android.player.business']
ANDROID = 'http://schemas.android.com/apk/res/android'
T = 'target'
for prefix, uri in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def leave_out():
    props = ET.parse('pom.xml').getroot().find('{http://maven.apache.org/POM/4.0.0}properties')
    text = props.find('{http://maven.apache.org/POM/4.0.0}leave.out').text or ''
    # a line is a path, optionally followed by the reason it stays out
    return {l.split()[0] for l in text.splitlines() if l.strip()}


def sources():
    out = set(leave_out())
    shutil.rmtree(T + '/src', ignore_errors=True)
    n = 0
    for root, _, files in os.walk('src/main/java'):
        for f in files:
            p = os.path.join(root, f)
            if p in out or not f.endswith(('.java', '.kt')):
                continue
            dst = os.path.join(T, 'src', os.path.relpath(p, 'src/main/java'))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(p, dst)
            n += 1
    print('target/src: %d source files, %d left out' % (n, len(out)))


def aar_names():
    """AARs in the order of android-deps.lock (the first -S wins in aapt), then any others."""
    order, locked = [], set()
    for line in open('android-deps.lock'):
        g, a, v, t = line.strip().split(':')
        locked.add(a)
        if t == 'aar':
            order.append('%s-%s' % (a, v))
    present = sorted(f[:-4] for f in os.listdir(T + '/aars') if f.endswith('.aar'))
    # others are the test runner's own AARs; an older version of a locked one is left from an earlier build
    others = [n for n in present if n not in order and not any(n.startswith(a + '-') for a in locked)]
    return [n for n in order if n in present] + others


def unpack(name):
    aar = '%s/aars/%s.aar' % (T, name)
    dest = '%s/aar/%s' % (T, name)
    stamp = dest + '/.done'
    # an empty stamp is one an older build wrote, without the list of classes: unpack again
    if os.path.exists(stamp) and os.path.getsize(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest
    members = []
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    stamp_classes = T + '/classes'
    os.makedirs(stamp_classes, exist_ok=True)
    for jar in [dest + '/classes.jar'] + glob.glob(dest + '/libs/*.jar'):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('module-info.class') or member.startswith('META-INF/versions/'):
                        continue
                    z.extract(member, stamp_classes)
                    members.append(member)
    with open(stamp, 'w') as f:
        # the first line keeps the stamp of an AAR without classes from being empty
        f.write('\n'.join(['classes:'] + members))
    return dest


def drop_stale_classes(names):
    """Deletes the classes in target/classes that no AAR put there: the compilers write the project's
    own afresh, and one left from a source since left out must not stand in for it."""
    keep = set()
    for name in names:
        keep.update(open('%s/aar/%s/.done' % (T, name)).read().split('\n'))
    root = T + '/classes'
    for d, _, files in os.walk(root):
        for f in files:
            p = os.path.join(d, f)
            if f.endswith('.class') and os.path.relpath(p, root) not in keep:
                os.remove(p)


def framework_public():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    public = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x(\w+)', out):
        if int(m.group(3), 16) & 0x40000000:
            public.add((m.group(1), m.group(2)))
    return public


class Filter:
    """Changes what aapt 10 rejects in a library's res (toolchain notes in the README)."""

    def __init__(self, public):
        self.public = public

    def android_ok(self, value):
        """False where a value names a framework resource that framework-res doesn't make public."""
        if not value or 'android:' not in value or value[0] not in '@?':
            return True
        m = re.match(r'^[@?]\*?\+?android:(?:(\w+)/)?([\w.]+)$', value)
        if not m:
            return True
        typ = m.group(1) or 'attr'
        return (typ, m.group(2)) in self.public

    def attr_ok(self, name):
        return ('attr', name) in self.public

    def run(self, src, dest):
        macros = {}
        for path in glob.glob(src + '/values*/*.xml'):
            for el in ET.parse(path).getroot():
                if el.tag == 'macro':
                    macros[el.get('name')] = (el.text or '').strip()
        for d in sorted(os.listdir(src)):
            m = re.search(r'-v(\d+)$', d)
            if m and int(m.group(1)) > 29:
                continue
            os.makedirs(os.path.join(dest, d), exist_ok=True)
            for f in os.listdir(os.path.join(src, d)):
                s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
                if not f.endswith('.xml'):
                    shutil.copyfile(s, t)
                    continue
                tree = ET.parse(s)
                root = tree.getroot()
                if d.startswith('values'):
                    self.values(root, macros)
                else:
                    self.xml(root, macros, d.startswith('layout'))
                tree.write(t, encoding='utf-8', xml_declaration=True)

    def inline(self, text, macros):
        for _ in range(5):
            if text and text.startswith('@macro/'):
                text = macros.get(text[7:], text)
        return text

    def values(self, root, macros):
        for el in list(root):
            if el.tag == 'macro':
                root.remove(el)
                continue
            if el.tag == 'id':
                el.tag = 'item'
                el.set('type', 'id')
            if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                el.tag = 'item'
                el.set('type', 'dimen')
                el.set('format', 'fraction')
            if el.text:
                el.text = self.inline(el.text.strip(), macros) if el.text.strip().startswith('@macro/') else el.text
            if el.tag == 'declare-styleable':
                seen = set()
                for a in list(el):
                    name = a.get('name', '')
                    if name in seen or (name.startswith('android:') and not self.attr_ok(name[8:])):
                        el.remove(a)
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        a.attrib.pop('format', None)
                        for c in list(a):
                            a.remove(c)
            elif el.tag == 'style':
                parent = el.get('parent') or ''
                if 'android:' in parent and ('style', re.sub(r'^@?android:(style/)?', '', parent)) not in self.public:
                    del el.attrib['parent']
                for item in list(el):
                    name = item.get('name', '')
                    if item.text and item.text.strip().startswith('@macro/'):
                        item.text = self.inline(item.text.strip(), macros)
                    if (name.startswith('android:') and not self.attr_ok(name[8:])) or \
                            not self.android_ok((item.text or '').strip()):
                        el.remove(item)
            elif el.tag == 'attr' and el.get('name', '').startswith('android:') and not self.attr_ok(el.get('name')[8:]):
                root.remove(el)
            elif not self.android_ok((el.text or '').strip()):
                root.remove(el)
            else:
                for item in list(el):
                    if not self.android_ok((item.text or '').strip()):
                        el.remove(item)

    def xml(self, root, macros, layout):
        for el in root.iter():
            for k, v in list(el.attrib.items()):
                if k.startswith('{%s}' % ANDROID) and not self.attr_ok(k.split('}')[1]):
                    del el.attrib[k]
                    continue
                if v.startswith('@macro/'):
                    v = self.inline(v, macros)
                    el.set(k, v)
                if not self.android_ok(v):
                    del el.attrib[k]
                elif layout and v.startswith('@id/'):
                    el.set(k, '@+id/' + v[4:])


def filter_res(names):
    public = framework_public()
    f = Filter(public)
    dirs = []
    for name in names:
        src = '%s/aar/%s/res' % (T, name)
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dest = '%s/aar-res/%s' % (T, name)
        stamp = dest + '.done'
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            f.run(src, dest)
            open(stamp, 'w').close()
        dirs.append(dest)
    return dirs


def aapt(res_dirs):
    gen = T + '/generated-sources/r'
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', T + '/resources.ap_', '--output-text-symbols', T]
    if os.path.isdir('src/main/res'):
        cmd += ['-S', 'src/main/res']
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit('aapt failed')


def read_rtxt(path):
    """{(type, name): value} and {styleable: [field names in index order]} of an R.txt."""
    ids, styleables = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == 'int[]':
            styleables[name] = []
        elif typ == 'styleable':
            owner = max((s for s in styleables if name.startswith(s + '_')), key=len, default=None)
            if owner is not None:
                styleables[owner].append((int(value), name[len(owner) + 1:]))
        else:
            ids[(typ, name)] = int(value.strip(), 16)
    return ids, {s: [n for _, n in sorted(v)] for s, v in styleables.items()}


def framework_attr_ids():
    out = subprocess.run(['javap', '-constants', '-cp', android_all(), 'android.R$attr'],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def android_all():
    return glob.glob(os.path.expanduser(
        '~/.m2/repository/org/robolectric/android-all/*/android-all-*.jar'))[0]


def write_r(package, ids, styleables, fw):
    lines = ['/* Generated by tools/android-build.py from the final resource ids. */',
             'package %s;' % package, '', 'public final class R {']
    by_type = {}
    for (typ, name) in ids:
        by_type.setdefault(typ, []).append(name)
    for typ in sorted(set(by_type) | ({'styleable'} if styleables else set())):
        lines.append('  public static final class %s {' % typ)
        if typ == 'styleable':
            for s, attrs in sorted(styleables.items()):
                resolved = []
                for a in attrs:
                    if a.startswith('android_'):
                        v = fw.get(a[8:], 0)
                    else:
                        v = APP_IDS.get(('attr', a), 0)
                    resolved.append((v & 0xffffffff, a))
                resolved.sort()
                lines.append('    public static final int[] %s = { %s };' % (
                    s, ', '.join('0x%08x' % v for v, _ in resolved)))
                for i, (_, a) in enumerate(resolved):
                    lines.append('    public static final int %s_%s = %d;' % (s, a, i))
        else:
            for name in sorted(by_type[typ]):
                lines.append('    public static final int %s = 0x%08x;' % (name, APP_IDS.get((typ, name), 0)))
        lines.append('  }')
    lines.append('}')
    path = '%s/generated-sources/r/%s/R.java' % (T, package.replace('.', '/'))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


APP_IDS = {}


def r_classes(names):
    global APP_IDS
    APP_IDS, app_styleables = read_rtxt(T + '/R.txt')
    fw = framework_attr_ids()
    done = {APP_PACKAGE}
    for package in OWN_R_PACKAGES:
        shutil.copyfile('%s/generated-sources/r/%s/R.java' % (T, APP_PACKAGE.replace('.', '/')),
                        '%s/r.tmp' % T)
        text = open('%s/r.tmp' % T).read().replace('package %s;' % APP_PACKAGE, 'package %s;' % package, 1)
        path = '%s/generated-sources/r/%s/R.java' % (T, package.replace('.', '/'))
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write(text)
        done.add(package)
    for name in names:
        d = '%s/aar/%s' % (T, name)
        rtxt = d + '/R.txt'
        if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        package = ET.parse(d + '/AndroidManifest.xml').getroot().get('package')
        if not package or package in done:
            continue
        done.add(package)
        ids, styleables = read_rtxt(rtxt)
        write_r(package, ids, styleables, fw)


def test_config():
    d = T + '/test-classes/com/android/tools'
    os.makedirs(d, exist_ok=True)
    root = os.path.abspath('.')
    with open(d + '/test_config.properties', 'w') as f:
        f.write('android_merged_manifest=%s/src/main/AndroidManifest.xml\n' % root)
        f.write('android_resource_apk=%s/%s/resources.ap_\n' % (root, T))
        f.write('android_merged_assets=%s/src/main/assets\n' % root)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def main():
    sources()
    names = aar_names()
    for name in names:
        unpack(name)
    drop_stale_classes(names)
    aapt(filter_res(names))
    r_classes(names)
    test_config()


if __name__ == '__main__':
    main()

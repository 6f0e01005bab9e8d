#!/usr/bin/env python3
"""Android resource step of the Maven build (no Android SDK, no Gradle).

  python3 build/android_res.py <target dir> <app package> <R.java>:<package> ...

Needs the Debian packages `aapt` (v1, Android 10) and `android-framework-res` (API 29).

In : <target>/aar-files/*.aar   (maven-dependency-plugin copy-dependencies, includeTypes=aar)
     src/main/AndroidManifest.xml, src/main/res (optional)
     the committed R.java files given on the command line: their ids are pinned via public.xml
Out: <target>/classes/**                 classes of every AAR (classes.jar + libs/*.jar)
     <target>/generated-sources/r        R.java for every library package (not for the pinned, committed ones)
     <target>/resources.ap_              binary resources + manifest (what Robolectric reads)
     <target>/test-classes/com/android/tools/test_config.properties
"""
import io, os, re, shutil, subprocess, sys, zipfile
from xml.dom import minidom

FW = '/usr/share/android-framework-res/framework-res.apk'
FW_API = 29  # framework-res.apk level: library resource dirs qualified -vNN, NN > FW_API, are dropped

T = os.path.abspath(sys.argv[1])
PKG = sys.argv[2]
PINNED = [(p.split(':')[0], p.split(':')[1]) for p in sys.argv[3:]]
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
APP_RES = os.path.abspath('src/main/res')
W = os.path.join(T, 'aapt')
GEN = os.path.join(T, 'generated-sources', 'r')
CLASSES = os.path.join(T, 'classes')


def die(msg):
    print(msg, file=sys.stderr)
    sys.exit(1)


for d in (W, GEN):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(os.path.join(W, 'libres'))
os.makedirs(os.path.join(W, 'public', 'values'))
os.makedirs(GEN)
os.makedirs(CLASSES, exist_ok=True)

# ---------------------------------------------------------------- 1. AARs: classes + res
owner = {}            # class-dir entry -> aar (collision check)
lib_res_dirs = []     # -S dirs, in aar-name order
lib_symbols = {}     # library package -> {(int|int[], type, name)} from its R.txt
for aar in sorted(f for f in os.listdir(os.path.join(T, 'aar-files')) if f.endswith('.aar')):
    name = aar[:-4]
    z = zipfile.ZipFile(os.path.join(T, 'aar-files', aar))
    names = z.namelist()
    for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
        jz = zipfile.ZipFile(io.BytesIO(z.read(jar)))
        for e in jz.infolist():
            if e.is_dir() or e.filename == 'META-INF/MANIFEST.MF':
                continue
            if e.filename in owner and owner[e.filename] != name:
                print(f'WARNING: {e.filename} is in {owner[e.filename]} and {name}; keeping the first')
                continue
            owner[e.filename] = name
            jz.extract(e, CLASSES)
    manifest = z.read('AndroidManifest.xml').decode('utf-8')
    pkg = re.search(r'package="([^"]+)"', manifest).group(1)
    res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
    has_rtxt = 'R.txt' in names and z.getinfo('R.txt').file_size > 0
    if has_rtxt and pkg != PKG and pkg not in [p for _, p in PINNED]:
        lib_symbols.setdefault(pkg, set()).update(
            tuple(l.split()[:3]) for l in z.read('R.txt').decode('utf-8').splitlines() if l.strip())
    if not res:
        continue
    out = os.path.join(W, 'libres', name)
    for n in res:
        qual = n.split('/')[1]
        m = re.search(r'-v(\d+)$', qual)
        if m and int(m.group(1)) > FW_API:
            continue  # values-v31, color-v31, values-v34 ... reference API 31+ framework symbols
        z.extract(n, out)
    lib_res_dirs.append(os.path.join(out, 'res'))

# the app's own res goes through the same normalisation (a copy; src/main/res is not touched)
app_res_dirs = []
if os.path.isdir(APP_RES):
    out = os.path.join(W, 'appres')
    for q in sorted(os.listdir(APP_RES)):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) > FW_API:
            print(f'WARNING: src/main/res/{q} skipped (aapt has only the API {FW_API} framework)')
            continue
        shutil.copytree(os.path.join(APP_RES, q), os.path.join(out, q))
    app_res_dirs.append(out)

# aapt v1 has no "navigation" resource type: compile the graphs as xml/ and add
# <item type="navigation" name="x">@xml/x</item> aliases (getXml() follows the reference)
for rd in app_res_dirs + lib_res_dirs:
    nav_names = set()
    for q in [q for q in os.listdir(rd) if q == 'navigation' or q.startswith('navigation-')]:
        dst = os.path.join(rd, 'xml' + q[len('navigation'):])
        os.makedirs(dst, exist_ok=True)
        for f in os.listdir(os.path.join(rd, q)):
            if os.path.exists(os.path.join(dst, f)):
                die(f'{rd}/{q}/{f}: an xml resource of the same name exists')
            shutil.move(os.path.join(rd, q, f), os.path.join(dst, f))
            nav_names.add(f.rsplit('.', 1)[0])
        os.rmdir(os.path.join(rd, q))
    if nav_names:
        os.makedirs(os.path.join(rd, 'values'), exist_ok=True)
        with open(os.path.join(rd, 'values', 'zz_navigation_aliases.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
                f'  <item type="navigation" name="{n}">@xml/{n}</item>\n' for n in sorted(nav_names)) + '</resources>\n')

# ---------------------------------------------------------------- 2. make library (and app) res digestible for aapt v1
# aapt2-only syntax: <id name=../>, <macro>, inline <aapt:attr>; duplicate attrs in a styleable; android:lStar (API 31)
macros = {}
values_files, other_xml = [], []
for rd in app_res_dirs + lib_res_dirs:
    for dirpath, _, files in os.walk(rd):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(dirpath, f)
                (values_files if os.path.basename(dirpath).startswith('values') else other_xml).append(p)


def dedupe_styleable(m):
    seen = set()
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', one, m.group(0))


for p in values_files:
    s = open(p, encoding='utf-8').read()
    o = s
    for mm in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
        macros[mm.group(1)] = mm.group(2).strip()
    s = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', s)
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
               r'<item name="\1" type="dimen" format="fraction">\2</item>', s)  # aapt2 allows % in <dimen>
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, s, flags=re.S)
    # a format on an android: attr is a re-definition for aapt v1 ("has already been defined")
    s = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)', r'\1\2', s)
    s = re.sub(r'(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)


def expand_macro(v, depth=0):
    m = re.fullmatch(r'@macro/(\w+)', v)
    return expand_macro(macros[m.group(1)], depth + 1) if m and depth < 10 else v


if macros:
    for p in values_files + other_xml:
        s = open(p, encoding='utf-8').read()
        if '@macro/' in s:
            s = re.sub(r'@macro/(\w+)', lambda m: expand_macro(m.group(0)), s)
            open(p, 'w', encoding='utf-8').write(s)

INLINE_TYPE = {'objectAnimator': 'animator', 'animator': 'animator', 'set': 'animator',
               'propertyValuesHolder': 'animator', 'pathInterpolator': 'interpolator'}


def extract_inline(p):
    """<aapt:attr name="X"><child/></aapt:attr> -> separate resource file + X="@type/name" (what aapt2 does)."""
    doc = minidom.parse(p)
    root = doc.documentElement
    stem = os.path.basename(p)[:-4]
    qual_dir = os.path.basename(os.path.dirname(p))
    suffix = qual_dir[len(qual_dir.split('-')[0]):]
    resdir = os.path.dirname(os.path.dirname(p))
    ns = {k: v for k, v in root.attributes.items() if k.startswith('xmlns:') and k != 'xmlns:aapt'}
    counter = [0]

    def walk(el):
        for child in list(el.childNodes):
            if child.nodeType != child.ELEMENT_NODE:
                continue
            if child.tagName == 'aapt:attr':
                inner = [c for c in child.childNodes if c.nodeType == c.ELEMENT_NODE][0]
                walk(inner)
                rtype = INLINE_TYPE.get(inner.tagName, 'drawable')
                rname = f'{stem}__{counter[0]}'
                counter[0] += 1
                for k, v in ns.items():
                    inner.setAttribute(k, v)
                os.makedirs(os.path.join(resdir, rtype + suffix), exist_ok=True)
                with open(os.path.join(resdir, rtype + suffix, rname + '.xml'), 'w', encoding='utf-8') as f:
                    f.write('<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
                el.setAttribute(child.getAttribute('name'), f'@{rtype}/{rname}')
                el.removeChild(child)
            else:
                walk(child)
    walk(root)
    if root.hasAttribute('xmlns:aapt'):
        root.removeAttribute('xmlns:aapt')
    with open(p, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + root.toxml())


for p in other_xml:
    s = open(p, encoding='utf-8').read()
    if '"@id/' in s:  # aapt v1 rejects forward references to ids; aapt2 does not
        open(p, 'w', encoding='utf-8').write(s.replace('"@id/', '"@+id/'))
    if '<aapt:attr' in s:
        extract_inline(p)

# ---------------------------------------------------------------- 3. aapt pass 1: which committed ids have a resource?
S = []
for rd in app_res_dirs + lib_res_dirs:
    S += ['-S', rd]
COMMON = ['aapt', 'package', '-f', '-m', '--no-crunch', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-I', FW]


def aapt(args, log):
    r = subprocess.run(COMMON + args, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    open(os.path.join(W, log), 'w').write(r.stdout)
    if r.returncode != 0:
        die(r.stdout + f'\naapt failed ({log})')


os.makedirs(os.path.join(W, 'pass1'))
aapt(S + ['-J', os.path.join(W, 'pass1'), '--output-text-symbols', os.path.join(W, 'pass1')], 'pass1.log')
defined = set()
for line in open(os.path.join(W, 'pass1', 'R.txt')):
    f = line.split()
    if len(f) >= 3 and f[1] != 'styleable':
        defined.add((f[1], f[2]))


def read_r(path):
    """committed R.java -> {(type, name): id}  (handles both 'int x = 0x7f..;' and static-block 'x = 2131..;')"""
    ids, typ = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class\s+(\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            typ = m.group(1)
            continue
        m = re.search(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and typ and (int(m.group(2), 0) >> 24) == 0x7f:
            ids[(typ, m.group(1))] = int(m.group(2), 0)
    return ids


pinned, missing = {}, []
for path, _ in PINNED:
    for key, val in read_r(path).items():
        (pinned.__setitem__(key, val) if key in defined else missing.append('/'.join(key)))
# R names a style "A.B" as A_B: public.xml needs the dotted name
style_names = {}
for root, _, fs in os.walk(APP_RES):
    for fn in fs:
        if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
            for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, fn), encoding='utf-8').read()):
                style_names[n.replace('.', '_')] = n
with open(os.path.join(W, 'public', 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (typ, name), val in sorted(pinned.items(), key=lambda e: e[1]):
        f.write(f'  <public type="{typ}" name="{style_names.get(name, name) if typ == "style" else name}" id="0x{val:08x}"/>\n')
        if typ == 'id':  # ids created by "@+id/" in (overlay) XML files are not yet "defined" when public.xml is checked
            f.write(f'  <item type="id" name="{name}"/>\n')
    f.write('</resources>\n')
print(f'public.xml: {len(pinned)} committed ids pinned; {len(missing)} committed ids have no resource'
      + (f' (e.g. {", ".join(missing[:5])})' if missing else ''))

# ---------------------------------------------------------------- 4. aapt pass 2: resources.ap_ + final symbol table
os.makedirs(os.path.join(W, 'pass2'))
ASSETS = os.path.abspath('src/main/assets')
aapt(['-S', os.path.join(W, 'public')] + S + (['-A', ASSETS] if os.path.isdir(ASSETS) else []) + ['-F', os.path.join(T, 'resources.ap_'),
      '-J', os.path.join(W, 'pass2'), '--output-text-symbols', os.path.join(W, 'pass2')], 'pass2.log')
final = {}   # (type, name) -> value text, e.g. ('attr','x') -> '0x7f030001', ('styleable','X') -> '{ 0x.., 0x.. }'
for line in open(os.path.join(W, 'pass2', 'R.txt')):
    f = line.split(None, 3)
    if len(f) == 4:
        final[(f[1], f[2])] = f[3].strip()
bad = [f'{t}/{n}: committed 0x{v:08x}, aapt {final.get((t, n))}' for (t, n), v in pinned.items()
       if int(final.get((t, n), '0'), 16) != v]
if bad:
    die('resource ids differ from the committed R.java:\n  ' + '\n  '.join(bad))

# library R classes, like AGP: the fields each library's R.txt lists, with the values of the final table
unresolved = set()
for pkg, syms in sorted(lib_symbols.items()):
    by_type = {}
    for kind, typ, name in sorted(syms, key=lambda s: (s[1], s[2])):
        val = final.get((typ, name))
        if val is None and kind == 'int' and typ == 'styleable':
            # index of an android: attr unknown to the API-29 framework (e.g. X_android_lStar): reuse X_lStar's
            m = re.fullmatch(r'(\w+?)_android_(\w+)', name)
            val = final.get((typ, f'{m.group(1)}_{m.group(2)}')) if m else None
        if val is None:
            unresolved.add(f'{typ}/{name}')
            val = '{ }' if kind == 'int[]' else '0'
        decl = f'public static final int[] {name} = {val.replace("{", "{ ").replace("}", " }")};' if kind == 'int[]' \
            else f'public static final int {name} = {val};'
        by_type.setdefault(typ, []).append(decl)
    d = os.path.join(GEN, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'/* generated by build/android_res.py */\npackage {pkg};\n\npublic final class R {{\n')
        for typ, decls in by_type.items():
            f.write(f'  public static final class {typ} {{\n' + ''.join(f'    {x}\n' for x in decls) + '  }\n')
        f.write('}\n')
if unresolved:
    print(f'{len(unresolved)} library R fields have no resource (stale R.txt entries or dropped -v3x resources), set to 0: '
          + ', '.join(sorted(unresolved)[:6]) + ' ...')

# ---------------------------------------------------------------- 5. Robolectric's test_config.properties
cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
            f'android_merged_manifest={MANIFEST}\n'
            f'android_custom_package={PKG}\n')
print(f'aapt: resources.ap_ written; R classes for {len(lib_symbols)} library packages')

#!/usr/bin/env python3
"""Writes OUT/values/public.xml and OUT/values/ids.xml for aapt (run by the build).

public.xml gives every resource that src/main/res defines under a name that
com.garrorix.activity.R lists the value that R gives it, so the literal ids in the code and both R
classes name one resource; resources the given R does not list (e.g. drawables the code names only
by literal) are pinned by hand in src/main/res/values/pins_*.xml. ids.xml declares every
@+id of the layouts and menus, so that ids can be pinned.
"""
import glob, os, re, sys

root, out = sys.argv[1], sys.argv[2]
res = os.path.join(root, 'src/main/res')
given, cur = {}, None
for line in open(os.path.join(root, 'src/main/java/com/garrorix/activity/R.java')):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
    if m and cur:
        given[(cur, m.group(1))] = int(m.group(2), 0)

defined, ids = set(), set()
for f in glob.glob(res + '/values*/*.xml'):
    for m in re.finditer(r'<(string|color|dimen|style|integer|bool|string-array|integer-array|array|item|plurals)\b([^>]*)>', open(f, encoding='utf-8').read()):
        tag, attrs = m.groups()
        name = re.search(r'\bname="([^"]+)"', attrs)
        if not name:
            continue
        if tag == 'item':
            kind = re.search(r'\btype="(\w+)"', attrs)
            if not kind:
                continue
            tag = kind.group(1)
        defined.add(({'string-array': 'array', 'integer-array': 'array'}.get(tag, tag), name.group(1)))
for d in os.listdir(res):
    kind = d.split('-')[0]
    if kind == 'values':
        continue
    for f in os.listdir(os.path.join(res, d)):
        defined.add((kind, f.split('.')[0]))
        if f.endswith('.xml'):
            ids.update(re.findall(r'@\+id/(\w+)', open(os.path.join(res, d, f), encoding='utf-8').read()))
defined.update(('id', i) for i in ids)

pins = {}
for (kind, name) in defined:
    key = (kind, name.replace('.', '_'))
    if key in given:
        pins[(kind, name)] = given[key]
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
lines += ['    <public type="%s" name="%s" id="0x%08x" />' % (k, n, v) for (k, n), v in sorted(pins.items())]
lines.append('</resources>')
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
open(os.path.join(out, 'values/public.xml'), 'w').write('\n'.join(lines) + '\n')
open(os.path.join(out, 'values/ids.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    + ''.join('    <item type="id" name="%s" />\n' % i for i in sorted(ids)) + '</resources>\n')

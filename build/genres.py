#!/usr/bin/env python3
"""Generates placeholder Android resources from the R.<type>.<name> references in the sources.
Only writes files/entries that don't already exist (resources written by hand win).
usage: genres.py <project root> [--only-values]"""
import os, re, sys, zlib, struct, hashlib, colorsys
root = sys.argv[1]
SRC = [os.path.join(root, 'src/main/java'), os.path.join(root, 'stubs')]
RES = os.path.join(root, 'src/main/res')
files = []
for s in SRC:
    for dp, dn, fn in os.walk(s):
        for f in fn:
            if f.endswith('.java') or f.endswith('.kt'):
                files.append(os.path.join(dp, f))

WIDGETS = set('''View ViewGroup TextView ImageView Button ImageButton EditText CheckBox RadioButton RadioGroup LinearLayout
RelativeLayout FrameLayout ScrollView HorizontalScrollView ListView GridView ProgressBar SeekBar Switch ToggleButton
WebView VideoView SurfaceView TextureView Spinner RatingBar Chronometer ViewFlipper ViewStub TableLayout AutoCompleteTextView
CheckedTextView TabHost TabWidget ExpandableListView NumberPicker DatePicker TimePicker CalendarView ViewSwitcher
ImageSwitcher TextSwitcher AbsoluteLayout GridLayout Toolbar MultiAutoCompleteTextView'''.split())
BIG = ('RecyclerView', 'ViewPager', 'FrameLayout', 'WebView', 'ListView', 'GridView', 'SmartRefreshLayout',
       'SurfaceView', 'TextureView', 'VideoView', 'ScrollView', 'NestedScrollView', 'TXCloudVideoView', 'ExpandableListView')

ref = {t: set() for t in ['id', 'string', 'mipmap', 'drawable', 'layout', 'color', 'style', 'array', 'anim', 'dimen']}
layout_ids = {}     # layout -> {id: fqn-type}
string_args = {}
pat_r = re.compile(r'\bR\.(id|string|mipmap|drawable|layout|color|style|array|anim|dimen)\.(\w+)')
pat_types = [
    re.compile(r'findRequiredViewAsType\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,[^;]*?,\s*([\w.]+)\.class'),
    re.compile(r'castView\(\s*\w+\s*,\s*R\.id\.(\w+)\s*,[^;]*?,\s*([\w.]+)\.class'),
    re.compile(r'\(\s*([\w.]+)\s*\)\s*[\w.()]*?findViewById\(\s*R\.id\.(\w+)\s*\)'),
    re.compile(r'findViewById<([\w.]+)>\(\s*R\.id\.(\w+)\s*\)'),
    re.compile(r'@BindView\(\s*R\.id\.(\w+)\s*\)\s*(?:public |protected |private )?([\w.]+)'),
    re.compile(r'getView<([\w.]+)>\(\s*R\.id\.(\w+)\s*\)'),
    re.compile(r'\(\s*([\w.]+)\s*\)\s*\w+\.getView\(\s*R\.id\.(\w+)\s*\)'),
    re.compile(r'\b([A-Z][\w.]*)\s+\w+\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)'),
    re.compile(r'findViewById(?:<[\w.]+>)?\(\s*R\.id\.(\w+)\s*\)\s*as\??\s+([\w.]+)'),
    re.compile(r':\s*([\w.]+)\??\s*(?:=|get\(\)\s*=)\s*[\w.!()]*?findViewById\(\s*R\.id\.(\w+)\s*\)'),
]
ORDER_ID_FIRST = {0, 1, 4, 8}
per_file = {}
clicked = set()     # ids the code clicks: an entry shows its word
for f in files:
    try:
        txt = open(f, encoding='utf-8', errors='replace').read()
    except Exception:
        continue
    imports = dict((m.group(1).split('.')[-1], m.group(1)) for m in re.finditer(r'^import\s+([\w.]+)\s*;?\s*$', txt, re.M))
    pkgm = re.search(r'^package\s+([\w.]+)', txt, re.M)
    pkg = pkgm.group(1) if pkgm else ''
    ids = {}
    layouts = set()
    for m in pat_r.finditer(txt):
        t, n = m.group(1), m.group(2)
        ref[t].add(n)
        if t == 'layout': layouts.add(n)
        if t == 'id': ids.setdefault(n, None)
    for m in re.finditer(r'@OnClick\(\{?([^)]*)\)', txt):
        clicked.update(re.findall(r'R\.id\.(\w+)', m.group(1)))
    clicked.update(a or b for a, b in re.findall(r'R\.id\.(\w+)\)\s*\.setOnClickListener|case\s+R\.id\.(\w+)\s*:', txt))
    clicked.update(re.findall(r'R\.id\.(\w+),\s*"[^"]*method', txt))
    tx = re.sub(r'\b(?:[a-z]\w*\.)+(?=R\.id\.)', '', txt)   # com.x.R.id.y -> R.id.y
    found = [(m.group(1), m.group(2)) if i in ORDER_ID_FIRST else (m.group(2), m.group(1)) for i, p in enumerate(pat_types) for m in p.finditer(tx)]
    found += [(m.group(1), 'TextView') for m in re.finditer(r'\.setText\(\s*R\.id\.(\w+)\s*,', tx)]
    # a field assigned from findViewById: the type it is declared with
    fields = dict((n, m.group(1)) for m in re.finditer(r'\b([A-Z]\w*)(?:<[^;=()]*>)?\s+(\w+(?:\s*,\s*\w+)*)\s*;', tx) for n in re.split(r'\s*,\s*', m.group(2)))
    fields.update((m.group(1), m.group(2)) for m in re.finditer(r'\b(?:var|val)\s+(\w+)\s*:\s*([\w.]+)', tx))
    found += [(m.group(2), fields[m.group(1)]) for m in re.finditer(r'\b(\w+)\s*=\s*[\w.()]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)', tx) if m.group(1) in fields]
    for idn, typ in found:
            if idn not in ids or ids[idn] is None:
                simple = typ.split('.')[-1]
                if '.' in typ: fq = typ
                elif simple in WIDGETS: fq = simple
                elif simple in imports: fq = imports[simple]
                elif os.path.exists(os.path.join(os.path.dirname(f), simple + '.java')) or os.path.exists(os.path.join(os.path.dirname(f), simple + '.kt')):
                    fq = pkg + '.' + simple
                else: fq = None
                ids[idn] = fq
    for m in re.finditer(r'kotlinx\.android\.synthetic\.main\.(\w+)', txt):
        layouts.add(m.group(1)); ref['layout'].add(m.group(1))
    for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*,([^;]*)\)', txt):
        string_args[m.group(1)] = max(string_args.get(m.group(1), 0), m.group(2).count(',') + 1)
    per_file[f] = (layouts, ids)
# references inside the resource files themselves (layouts written by hand, the manifest)
for dp, dn, fn in os.walk(RES):
    for fname in fn:
        if fname.endswith('.xml') and not fname.startswith('gen_'):
            t = open(os.path.join(dp, fname), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'@(string|mipmap|drawable|color|dimen|style|array|anim)/([\w.]+)', t):
                kind, name = m.group(1), m.group(2)
                if name.startswith(('Theme', 'TextAppearance', 'Widget', 'Base', 'Platform', 'ThemeOverlay', 'Animation', 'abc_', 'design_')):
                    continue  # the libraries' own
                ref[kind].add(name.replace('.', '_') if kind != 'style' else name)
mf = os.path.join(root, 'src/main/AndroidManifest.xml')
if os.path.exists(mf):
    for m in re.finditer(r'@(string|mipmap|drawable|style)/([\w.]+)', open(mf, encoding='utf-8').read()):
        ref[m.group(1)].add(m.group(2))
# a _ViewBinding binds the views of its target
for f, (layouts, ids) in list(per_file.items()):
    if f.endswith('_ViewBinding.java'):
        tgt = re.sub(r'\$\w+$', '', f[:-len('_ViewBinding.java')]) + '.java'
        if tgt in per_file:
            tl, tids = per_file[tgt]
            for k, v in ids.items():
                if tids.get(k) is None: tids[k] = v
for f, (layouts, ids) in per_file.items():
    for l in layouts:
        d = layout_ids.setdefault(l, {})
        for k, v in ids.items():
            if d.get(k) is None: d[k] = v

def human(n):
    n = re.sub(r'^(tv|btn|bt|iv|et|ll|rl|rv|tab|txt|cb|rb|img|str|string)_', '', n)
    return n.replace('_', ' ').strip() or n

def color_for(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    r, g, b = colorsys.hsv_to_rgb((h % 360) / 360.0, 0.45, 0.92)
    return int(r * 255), int(g * 255), int(b * 255)

def png(path, rgb, size=48):
    raw = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)

def existing(kind):
    """names already defined by hand in values files (any file but the generated ones)"""
    names = set()
    vd = os.path.join(RES, 'values')
    if os.path.isdir(vd):
        for fn in os.listdir(vd):
            if fn.startswith('gen_'): continue
            t = open(os.path.join(vd, fn), encoding='utf-8').read()
            for m in re.finditer(r'<(%s)[^>]*name="([\w.]+)"' % kind, t):
                names.add(m.group(2).replace('.', '_'))
    return names

os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
def write_values(fn, body):
    with open(os.path.join(RES, 'values', fn), 'w', encoding='utf-8') as o:
        o.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholders made from the code\'s references; a hand-written value in another file wins -->\n<resources>\n' + body + '</resources>\n')

def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')

# ids
have = existing('item')
write_values('gen_ids.xml', ''.join('    <item type="id" name="%s"/>\n' % n for n in sorted(ref['id']) if n not in have))
# strings
have = existing('string')
out = []
for n in sorted(ref['string']):
    if n in have: continue
    v = esc(human(n))
    k = string_args.get(n, 0)
    if k: v += ' ' + ' '.join('%%%d$s' % (i + 1) for i in range(k))
    out.append('    <string name="%s" formatted="false">%s</string>\n' % (n, v) if not k else '    <string name="%s">%s</string>\n' % (n, v))
write_values('gen_strings.xml', ''.join(out))
# colors
have = existing('color')
out = []
for n in sorted(ref['color']):
    if n in have: continue
    low = n.lower()
    m = re.search(r'([0-9a-fA-F]{8}|[0-9a-fA-F]{6})$', n)
    if m: c = '#' + m.group(1)
    elif re.search(r'([0-9a-f]{3})$', low) and re.search(r'_([0-9a-f]{3})$', low): c = '#' + ''.join(ch * 2 for ch in low[-3:])
    elif 'transparent' in low: c = '#00000000'
    elif 'white' in low: c = '#FFFFFF'
    elif 'black' in low: c = '#000000'
    elif 'red' in low: c = '#E53935'
    elif 'gray' in low or 'grey' in low: c = '#999999'
    elif 'blue' in low: c = '#1E88E5'
    elif 'green' in low: c = '#43A047'
    elif 'yellow' in low or 'gold' in low: c = '#FBC02D'
    elif 'orange' in low: c = '#FB8C00'
    elif 'pink' in low: c = '#EC407A'
    else: c = '#%02X%02X%02X' % color_for(n)
    out.append('    <color name="%s">%s</color>\n' % (n, c))
write_values('gen_colors.xml', ''.join(out))
# styles
have = existing('style')
out = []
for n in sorted(ref['style']):
    if n in have: continue
    if 'anim' in n.lower():
        out.append('    <style name="%s"/>\n' % n)
    else:
        out.append('    <style name="%s" parent="Theme.AppCompat.Light.Dialog">\n        <item name="windowNoTitle">true</item>\n    </style>\n' % n)
write_values('gen_styles.xml', ''.join(out))
# arrays
have = existing('string-array')
write_values('gen_arrays.xml', ''.join('    <string-array name="%s">\n%s    </string-array>\n' % (n, ''.join('        <item>%s %d</item>\n' % (esc(human(n)), i) for i in range(1, 4))) for n in sorted(ref['array']) if n not in have))
have = existing('dimen')
write_values('gen_dimens.xml', ''.join('    <dimen name="%s">%s</dimen>\n' % (n, (re.search(r'(\d+)dp', n).group(1) + 'dp') if re.search(r'(\d+)dp', n) else '8dp') for n in sorted(ref['dimen']) if n not in have))
# anims
ad = os.path.join(RES, 'anim'); os.makedirs(ad, exist_ok=True)
for n in ref['anim']:
    p = os.path.join(ad, n + '.xml')
    if not os.path.exists(p):
        open(p, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="%s" android:toAlpha="%s"/>\n' % (('1.0', '0.0') if 'out' in n else ('0.0', '1.0')))
# images
for kind in ('mipmap', 'drawable'):
    d = os.path.join(RES, kind + ('-xxhdpi' if kind == 'mipmap' else ''))
    os.makedirs(d, exist_ok=True)
    for n in ref[kind]:
        if any(os.path.exists(os.path.join(RES, dd, n + ext)) for dd in os.listdir(RES) if dd.startswith(kind) for ext in ('.png', '.xml', '.jpg', '.9.png', '.webp', '.gif')):
            continue
        png(os.path.join(d, n + '.png'), color_for(n))
# layouts
ld = os.path.join(RES, 'layout'); os.makedirs(ld, exist_ok=True)
A = 'android:'
for n in sorted(ref['layout']):
    p = os.path.join(ld, n + '.xml')
    if os.path.exists(p): continue
    ids = layout_ids.get(n, {})
    item = n.startswith(('item', 'adapter', 'list_item', 'layout_item'))
    kids = []
    radios, groups = [], []
    for idn, typ in sorted(ids.items()):
        if typ is None and (re.match(r'(tv|btn|bt|txt)_', idn) or idn in clicked): typ = 'TextView'  # a control the code only clicks still shows a word
        tag = {'ViewGroup': 'LinearLayout', 'android.view.ViewGroup': 'LinearLayout'}.get(typ, typ or 'View')
        simple = tag.split('.')[-1]
        big = simple in BIG or simple.endswith(('RecyclerView', 'ViewPager', 'RefreshLayout', 'VideoView', 'PlayerView'))
        if big:
            h = ('200dp' if item else '0dp') ; extra = '' if item else ' android:layout_weight="1"'
        else:
            h = 'wrap_content'; extra = ''
        w = 'match_parent'
        attrs = ''
        if simple in ('ImageView', 'CircleImageView', 'ImageButton', 'RoundedImageView') or 'Image' in simple:
            w = h = '48dp'; extra = ''
        if simple in ('TextView', 'Button', 'CheckBox', 'RadioButton', 'CheckedTextView', 'Switch', 'ToggleButton') or simple.endswith(('TextView', 'Button')):
            attrs = ' android:text="%s"' % esc(human(idn))
            if idn in clicked: attrs = ' android:minHeight="40dp" android:gravity="center_vertical"' + attrs
        if simple in ('EditText',) or simple.endswith('EditText') or simple == 'EditClearText':
            attrs = ' android:hint="%s"' % esc(human(idn))
        if simple == 'View':  # a plain View takes all the room it is given: a line
            h = '1dp'; attrs = ' android:background="#EEEEEE"'
        elif simple in ('DivergeView', 'CircleProgressView', 'RoundProgressBar', 'RecordTimelineView', 'AwesomeProgressBar'):
            w = h = '48dp'  # views that don't measure themselves
        x = '<%s android:id="@+id/%s" android:layout_width="%s" android:layout_height="%s"%s%s/>' % (tag, idn, w, h, extra, attrs)
        if simple == 'RadioButton': radios.append(x)
        elif simple == 'RadioGroup': groups.append((tag, idn))
        else: kids.append(x)
    if groups:
        tag, idn = groups[0]
        kids.insert(0, '<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="horizontal">\n        %s\n    </%s>' % (tag, idn, '\n        '.join(radios), tag))
        for tag, idn in groups[1:]:
            kids.append('<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content"/>' % (tag, idn))
    else:
        kids += radios
    open(p, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">\n%s</LinearLayout>\n' % ('wrap_content' if item else 'match_parent', ''.join('    %s\n' % k for k in kids)))
print({k: len(v) for k, v in ref.items()})

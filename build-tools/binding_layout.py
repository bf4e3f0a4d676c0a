#!/usr/bin/env python3
"""Writes a plain first-draft layout for a first-commit *Binding class (there is no binding compiler).

The root carries the tag layout/<name>_0, views the class finds by id get those ids, views it binds
by index get the tag binding_<index>, and includes sit in the view the class names as their parent.
Usage: binding_layout.py BindingClass [--write] (--write: into src/main/res/layout unless it exists).
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DIRS = [os.path.join(ROOT, 'src/main/java/com/solvirix/scientificstudy/databinding'),
        os.path.join(ROOT, 'src/main/java/com/ralmevio/recorderview/databinding')]
FILL = ('RecyclerView', 'ViewPager', 'ViewPager2', 'ExpandableRecyclerView', 'NestedScrollView', 'ScrollView',
        'WebView', 'SwipeRefreshLayout', 'YouTubePlayerView', 'CustomViewPager')
LINEAR = ('LinearLayout', 'LinearLayoutCompat')
IMAGE = ('ImageView', 'AppCompatImageView', 'CircleImageView', 'ShapeableImageView', 'ImageButton', 'AppCompatImageButton')
BUTTON = ('Button', 'AppCompatButton', 'MaterialButton')
EDIT = ('EditText', 'AppCompatEditText', 'TextInputEditText', 'AutoCompleteTextView')
CHECK = ('CheckBox', 'AppCompatCheckBox', 'RadioButton', 'AppCompatRadioButton', 'Switch', 'SwitchCompat', 'Chip',
         'MaterialCheckBox', 'MaterialRadioButton')
TEXT = ('TextView', 'AppCompatTextView', 'MaterialTextView')


def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()


def human(name):
    prev = None
    while prev != name:
        prev, name = name, re.sub(r'^(btn|txt|edt|ed|et|tv|lbl|Lbll?|chk|cb|rb|sw)(?=[A-Z])', '', name)
    name = re.sub(r'(Btn|Button|Ed|Edt)$', '', name) or name
    words = re.sub(r'(?<!^)(?=[A-Z])', ' ', name).replace('_', ' ').strip()
    return words[:1].upper() + words[1:].lower()


def parse(cls):
    path = next((os.path.join(d, cls + '.java') for d in DIRS if os.path.exists(os.path.join(d, cls + '.java'))), None)
    src = open(path).read()
    imports = dict((m.group(2), m.group(1) + m.group(2)) for m in re.finditer(r'import\s+([\w.]+\.)(\w+);', src))
    layouts = re.findall(r'R\.layout\.(\w+)', src)
    own = snake(cls[:-len('Binding')])
    name = own if own in layouts or not layouts else max(set(layouts), key=layouts.count)
    ids = {int(i): n for n, i in re.findall(r'put\(R\.id\.(\w+),\s*(\d+)\)', src)}
    types = {}
    for m in re.finditer(r'(?:public|private)\s+final\s+([\w.]+)\s+(\w+);', src):
        types[m.group(2)] = imports.get(m.group(1), m.group(1))
    fields = {}
    for m in re.finditer(r'this\.(\w+)\s*=\s*\(([\w.<>]+)\)\s*bindings\[(\d+)\]', src):
        t = re.sub(r'<.*', '', m.group(2))
        fields[int(m.group(3))] = (m.group(1), imports.get(t, types.get(m.group(1), t)))
    root_m = re.search(r'this\.(\w+)\s*=\s*\(([\w.]+)\)\s*root;', src)
    if 0 not in fields and root_m:
        fields[0] = (root_m.group(1), imports.get(root_m.group(2), root_m.group(2)))
    includes = {}
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}', src):
        names = re.findall(r'"(\w+)"', m.group(2))
        idx = [int(x) for x in re.findall(r'\d+', m.group(3))]
        includes.setdefault(int(m.group(1)), []).extend(zip(idx, names))
    return name, ids, fields, includes


def short(t):
    return t.rsplit('.', 1)[-1]


def xml_name(t):
    if t.startswith('android.widget.') or t.startswith('android.view.') or t.startswith('android.webkit.'):
        return short(t)
    return t if '.' in t else {'View': 'View'}.get(t, t)


def element(idx, fname, t, ids, include_map, ind, parent_kind):
    s = short(t)
    a = []
    if idx in ids:
        a.append('android:id="@+id/%s"' % ids[idx])
    else:
        a.append('android:id="@+id/%s"' % fname)
        a.append('android:tag="binding_%d"' % idx)
    fill = s in FILL or (s in ('FrameLayout',) and 'ontainer' in fname)
    if parent_kind == 'linear' and fill:
        a += ['android:layout_width="match_parent"', 'android:layout_height="0dp"', 'android:layout_weight="1"']
    elif s == 'View':
        a += ['android:layout_width="match_parent"', 'android:layout_height="1dp"', 'android:background="#DDDDDD"']
    elif s in IMAGE:
        a += ['android:layout_width="32dp"', 'android:layout_height="32dp"', 'android:src="@drawable/ic_placeholder"']
    elif s == 'Toolbar':
        a += ['android:layout_width="match_parent"', 'android:layout_height="?attr/actionBarSize"']
    else:
        a += ['android:layout_width="%s"' % ('match_parent' if fill or s in EDIT + ('Spinner', 'AppCompatSpinner', 'TabLayout', 'SearchView') else 'wrap_content'),
              'android:layout_height="%s"' % ('match_parent' if fill else 'wrap_content')]
    if s in BUTTON + CHECK:
        a.append('android:text="%s"' % human(fname))
    elif s in EDIT:
        a.append('android:hint="%s"' % human(fname))
    elif s in TEXT and 'lbl' in fname.lower():
        a.append('android:text="%s"' % human(fname))
    if s == 'Guideline':
        a.append('android:orientation="horizontal"')
    kids = include_map.get(idx, [])
    pad = '    ' * ind
    head = '%s<%s\n%s    %s' % (pad, xml_name(t), pad, ('\n%s    ' % pad).join(a))
    if not kids:
        return head + ' />'
    if s in LINEAR:
        head += '\n%s    android:orientation="vertical"' % pad
    body = '\n'.join(include(n, i, ind + 1) for i, n in kids)
    return '%s>\n%s\n%s</%s>' % (head, body, pad, xml_name(t))


def include(layout, idx, ind):
    pad = '    ' * ind
    return ('%s<include\n%s    android:id="@+id/include_%s_%d"\n%s    layout="@layout/%s"\n'
            '%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content" />') % (
        pad, pad, layout, idx, pad, layout, pad, pad)


def generate(cls):
    name, ids, fields, includes = parse(cls)
    root_name, root_t = fields.get(0, ('root', 'android.widget.LinearLayout'))
    rs = short(root_t)
    NS = 'xmlns:android="http://schemas.android.com/apk/res/android"\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
    ra = [NS]
    if 0 in ids:
        ra.append('android:id="@+id/%s"' % ids[0])
    ra += ['android:layout_width="match_parent"', 'android:layout_height="%s"' % (
        'match_parent' if name.startswith(('activity', 'fragment', 'app_bar', 'bs_', 'content')) else 'wrap_content'),
        'android:tag="layout/%s_0"' % name]
    included = {i for v in includes.values() for i, _ in v}
    kids = [(i, f, t) for i, (f, t) in sorted(fields.items()) if i != 0 and i not in included]
    root_includes = includes.get(0, [])
    lines = []
    if rs in LINEAR:
        ra.append('android:orientation="vertical"')
        lines += [element(i, f, t, ids, includes, 1, 'linear') for i, f, t in kids]
        lines += [include(n, i, 1) for i, n in root_includes]
    else:
        headers = [(i, n) for i, n in root_includes if 'header' in n]
        others = [(i, n) for i, n in root_includes if 'header' not in n]
        lines += [include(n, i, 1) for i, n in headers]
        wrap = ['android:layout_width="match_parent"', 'android:layout_height="match_parent"',
                'android:orientation="vertical"']
        if headers:
            hid = 'include_%s_%d' % (headers[0][1], headers[0][0])
            if rs == 'ConstraintLayout':
                wrap[1] = 'android:layout_height="0dp"'
                wrap += ['app:layout_constraintTop_toBottomOf="@id/%s"' % hid, 'app:layout_constraintBottom_toBottomOf="parent"']
            elif rs == 'RelativeLayout':
                wrap.append('android:layout_below="@id/%s"' % hid)
        if rs in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView'):
            wrap[1] = 'android:layout_height="wrap_content"'
        inner = [element(i, f, t, ids, includes, 2, 'linear') for i, f, t in kids]
        lines.append('    <LinearLayout\n        %s>\n%s\n    </LinearLayout>' % ('\n        '.join(wrap), '\n'.join(inner)))
        lines += [include(n, i, 1) for i, n in others]
    return name, '<?xml version="1.0" encoding="utf-8"?>\n<%s\n    %s>\n\n%s\n</%s>\n' % (
        xml_name(root_t), '\n    '.join(ra), '\n\n'.join(lines), xml_name(root_t))


if __name__ == '__main__':
    name, text = generate(sys.argv[1])
    if '--write' in sys.argv:
        out = os.path.join(ROOT, 'src/main/res/layout', name + '.xml')
        if os.path.exists(out):
            sys.exit('exists: ' + out)
        open(out, 'w').write(text)
        print(out)
    else:
        print(text)

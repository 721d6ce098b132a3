#!/usr/bin/env python3
"""Resolves android-deps.txt the way Gradle does and pins the result in pom.xml.

Maven can't resolve androidx itself: Gradle-written POMs carry exact ranges that conflict, and they
name AAR-only artifacts as jars. This walks the POMs instead: the highest requested version wins,
a POM's dependencyManagement entries count as constraints on modules in the graph, exclusions are
honoured, and the packaging comes from the POM. It writes the flat list between the markers in
pom.xml (each entry non-transitive) and the order of the artifacts into android-deps.lock.

android-deps.txt lines: `group:artifact:version[:type] [intransitive]` (a direct dependency; intransitive:
its own dependencies and constraints are not followed) or
`force group:artifact:version` / `force group:*:version` (pins a module or a whole family).
Run from the project's root after editing android-deps.txt: python3 tools/resolve-deps.py
"""
import collections, os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
CACHE = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    """Maven-like order: numbers first, then a qualifier (alpha < beta < rc < release or other word)."""
    m = re.match(r'[\d.]*\d', v)
    nums = [int(n) for n in m.group(0).split('.')] if m else []
    nums += [0] * (5 - len(nums))
    rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'milestone': -2, 'm': -2, 'rc': -1, 'cr': -1,
            'snapshot': -5}
    qual = []
    for p in re.findall(r'\d+|[A-Za-z]+', v[m.end():] if m else v):
        qual.append((0, int(p)) if p.isdigit() else (rank.get(p.lower(), 0), 0))
    return nums, qual or [(0, 0)]


def fetch(g, a, v, ext):
    rel = '%s/%s/%s/%s-%s.%s' % (g.replace('.', '/'), a, v, a, v, ext)
    path = os.path.join(CACHE, rel)
    if not os.path.exists(path):
        try:
            data = urllib.request.urlopen('%s/%s' % (REPO, rel), timeout=60).read()
        except Exception:
            return None
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
    return path


def text(el, tag):
    c = el.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        k = (g, a, v)
        if k not in cls.cache:
            cls.cache[k] = Pom(g, a, v)
        return cls.cache[k]

    def __init__(self, g, a, v):
        path = fetch(g, a, v, 'pom')
        if path is None:
            sys.exit('no POM for %s:%s:%s' % (g, a, v))
        root = ET.parse(path).getroot()
        if not root.tag.startswith(NS):  # a POM without the namespace
            for el in root.iter():
                el.tag = NS + el.tag
        self.props = {}
        parent = root.find(NS + 'parent')
        self.parent = None
        if parent is not None:
            self.parent = Pom.load(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
            self.props.update(self.parent.props)
        self.g, self.a, self.v = g, a, v
        self.props.update({'project.groupId': g, 'project.artifactId': a, 'project.version': v,
                           'pom.version': v, 'version': v, 'groupId': g})
        if self.parent:
            self.props['project.parent.version'] = self.parent.v
            self.props['project.parent.groupId'] = self.parent.g
        props = root.find(NS + 'properties')
        if props is not None:
            for p in props:
                if p.text is not None:
                    self.props[p.tag[len(NS):]] = p.text.strip()
        self.packaging = self.sub(text(root, 'packaging') or 'jar')
        self.managed = dict(self.parent.managed) if self.parent else {}
        self.own_managed = {}
        dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
        for d in dm if dm is not None else []:
            dg, da, dv = (self.sub(text(d, t)) for t in ('groupId', 'artifactId', 'version'))
            if text(d, 'scope') == 'import':
                bom = Pom.load(dg, da, plain(dv))
                self.managed.update(bom.managed)
                self.own_managed.update(bom.managed)
            elif dv:
                self.managed[(dg, da)] = plain(dv)
                self.own_managed[(dg, da)] = plain(dv)
        self.deps = []
        deps = root.find(NS + 'dependencies')
        for d in deps if deps is not None else []:
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
                continue
            dg, da = self.sub(text(d, 'groupId')), self.sub(text(d, 'artifactId'))
            dv = self.sub(text(d, 'version')) or self.managed.get((dg, da))
            excl = set()
            ex = d.find(NS + 'exclusions')
            for e in ex if ex is not None else []:
                excl.add((self.sub(text(e, 'groupId')), self.sub(text(e, 'artifactId'))))
            self.deps.append((dg, da, plain(dv), excl))

    def sub(self, s):
        for _ in range(5):
            if not s or '${' not in s:
                return s
            s = re.sub(r'\$\{([^}]+)\}', lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def plain(v):
    """A version out of a range such as [1.7.0] or [1.0,2.0): its upper bound if closed, else the lower."""
    if not v or v[0] not in '[(':
        return v
    lo, _, hi = v.strip('[]()').partition(',')
    if hi.strip() and v.endswith(']'):
        return hi.strip()
    return lo.strip() or hi.strip()


def excluded(ga, excl):
    return any((eg in (ga[0], '*')) and (ea in (ga[1], '*')) for eg, ea in excl)


def resolve(roots, forced, alone):
    chosen = {}
    while True:
        requests = collections.defaultdict(set)
        constraints = collections.defaultdict(set)
        order, seen = [], set()
        queue = [(ga, v, frozenset()) for ga, v in roots]
        for ga, v in roots:
            requests[ga].add(v)
        while queue:
            ga, _, excl = queue.pop(0)
            if (ga, excl) in seen:
                continue
            seen.add((ga, excl))
            if ga not in order:
                order.append(ga)
            pom = Pom.load(ga[0], ga[1], pick(ga, requests, constraints, chosen, forced))
            if ga in alone:
                continue
            for k, cv in pom.own_managed.items():
                constraints[k].add(cv)
            for dg, da, dv, dex in pom.deps:
                dga = (dg, da)
                if excluded(dga, excl) or dv is None:
                    continue
                requests[dga].add(dv)
                queue.append((dga, dv, excl | frozenset(dex)))
        new = {ga: pick(ga, requests, constraints, {}, forced) for ga in order}
        if new == chosen:
            return order, chosen
        chosen = new


def pick(ga, requests, constraints, chosen, forced):
    if ga in chosen:
        return chosen[ga]
    for key in (ga, (ga[0], '*')):
        if key in forced:
            return forced[key]
    return max(requests[ga] | constraints.get(ga, set()), key=vkey)


def packaging(g, a, v):
    p = Pom.load(g, a, v).packaging
    if p in ('aar', 'jar'):
        return p
    if p == 'bundle' or fetch(g, a, v, 'jar'):
        return 'jar'
    return 'aar' if fetch(g, a, v, 'aar') else None


def main():
    roots, forced, types, alone = [], {}, {}, set()
    for line in open('android-deps.txt'):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('force '):
            g, a, v = line.split()[1].split(':')
            forced[(g, a)] = v
        else:
            coords, *flags = line.split()
            g, a, v, *t = coords.split(':')
            if 'intransitive' in flags:
                alone.add((g, a))
            roots.append(((g, a), v))
            if t:
                types[(g, a)] = t[0]
    order, chosen = resolve(roots, forced, alone)
    lock, xml = [], []
    for ga in order:
        v = chosen[ga]
        t = types.get(ga) or packaging(ga[0], ga[1], v)
        if t is None:  # a POM-only module (such as kotlin-stdlib-common 2.x)
            continue
        lock.append('%s:%s:%s:%s' % (ga[0], ga[1], v, t))
        xml.append('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                   '%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>'
                   '</exclusions></dependency>' % (ga[0], ga[1], v, '<type>aar</type>' if t == 'aar' else ''))
    with open('android-deps.lock', 'w') as f:
        f.write('\n'.join(lock) + '\n')
    pom = open('pom.xml').read()
    begin, end = '    <!-- resolved: begin -->\n', '    <!-- resolved: end -->'
    head, rest = pom.split(begin)
    pom = head + begin + '\n'.join(xml) + '\n' + end + rest.split(end)[1]
    with open('pom.xml', 'w') as f:
        f.write(pom)
    print('%d artifacts, %d of them AARs' % (len(lock), sum(l.endswith(':aar') for l in lock)))


if __name__ == '__main__':
    main()

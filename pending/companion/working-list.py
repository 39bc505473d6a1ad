import re
dead="AirportInfoCallback CitiesWeatherRunnable CityInitCallback CityListRequestCompleteListener CityListResponseListener CityWeatherListener SimpleCityWeatherListener WeatherListRunnable WeatherV1Callback".split()
p='tools/excluded/companion.txt'
lines=open(p).read().split('\n')
out=[]
for l in lines:
    path=l.split('#')[0].strip()
    if not path: out.append(l); continue
    name=path.split('/')[-1]
    keep = (('/model/weather/' in path and (name.split('.')[0] in dead or name.startswith('ProcessIcaos') or name.startswith('ProcessWeatherList'))))
    if keep: out.append(l)
open(p,'w').write('\n'.join(out))

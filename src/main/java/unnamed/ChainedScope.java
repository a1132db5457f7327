package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Combines several member scopes into one; lookups go through each scope in order.
 */
public final class ChainedScope implements ScopeMember {
   /**
    * Shared factory. The null marker only selects the constructor overload that delegates to the
    * plain one.
    */
   public static final ChainedScope.Factory factory = new ChainedScope.Factory(null);
   public final String name;
   /**
    * Lookup order follows this array, and getContributedSource gives earlier scopes priority. The
    * array is stored as passed, not copied.
    */
   public final ScopeMember[] scopes;

   public ChainedScope(String name, ScopeMember[] scopes) {
      this.name = name;
      this.scopes = scopes;
   }

   /**
    * The marker is ignored; this overload only delegates.
    */
   public ChainedScope(String name, ScopeMember[] scopes, ConstructorMarker marker) {
      this(name, scopes);
   }

   /**
    * Static accessor that lets Factory read a nested scope's array when flattening.
    */
   public static final ScopeMember[] scopesOf(ChainedScope scope) {
      return scope.scopes;
   }

   @Override
   public Collection<ScopeFunction> getContributedFunctions(Name name, Location location) {
      NullChecks.checkParameter(name, "name");
      NullChecks.checkParameter(location, "location");
      Collection result;
      // Zero scopes give an empty list. One scope returns its result directly and skips the union.
      // Only two or more scopes are merged.
      switch(this.scopes.length) {
      case 0:
         result = CollectionUtils.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedFunctions(name, location);
         break;
      default:
         // Starts as null and is folded through ScopeUnion.union. If it is still null after the
         // loop, an empty collection is returned instead.
         result = null;
         for (ScopeMember scope : this.scopes) {
            result = ScopeUnion.union(result, scope.getContributedFunctions(name, location));
         }

         if (result == null) {
            result = EmptyScope.emptyCollection();
         }
      }

      return result;
   }

   @Override
   public Collection<ScopeVariable> getContributedVariables(Name name, Location location) {
      NullChecks.checkParameter(name, "name");
      NullChecks.checkParameter(location, "location");
      Collection result;
      switch(this.scopes.length) {
      case 0:
         result = CollectionUtils.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedVariables(name, location);
         break;
      default:
         result = null;
         for (ScopeMember scope : this.scopes) {
            result = ScopeUnion.union(result, scope.getContributedVariables(name, location));
         }

         if (result == null) {
            result = EmptyScope.emptyCollection();
         }
      }

      return result;
   }

   @Override
   public Set<Name> getFunctionNames() {
      // Insertion order follows the scope order, and a name found in several scopes appears once.
      LinkedHashSet names = new LinkedHashSet<>();
      for (ScopeMember scope : this.scopes) {
         CollectionsExtensions.addAllIterable(names, scope.getFunctionNames());
      }

      return names;
   }

   @Override
   public Set<Name> getVariableNames() {
      LinkedHashSet names = new LinkedHashSet<>();
      for (ScopeMember scope : this.scopes) {
         CollectionsExtensions.addAllIterable(names, scope.getVariableNames());
      }

      return names;
   }

   @Override
   public VariableSource getContributedSource(Name name, Location location) {
      NullChecks.checkParameter(name, "name");
      NullChecks.checkParameter(location, "location");
      // The earliest deferred classifier seen, returned only if no scope offers a non-deferred
      // source.
      VariableSource fallback = null;

      for (ScopeMember scope : this.scopes) {
         VariableSource candidate = scope.getContributedSource(name, location);
         if (candidate != null) {
            // Deferred classifiers are only used when no other scope provides one.
            if (candidate instanceof ClassifierSource && ((ClassifierSource) candidate).isDeferred()) {
               if (fallback == null) {
                  fallback = candidate;
               }
               continue;
            }

            // The first non-deferred source wins, and later scopes are not asked.
            return candidate;
         }
      }

      // Null when no scope contributed a source.
      return fallback;
   }

   @Override
   public Collection<Descriptor> getContributedDescriptors(KindFilter kindFilter, ValueMapper<? super Name, Boolean> nameFilter) {
      NullChecks.checkParameter(kindFilter, "kindFilter");
      NullChecks.checkParameter(nameFilter, "nameFilter");
      Collection result;
      switch(this.scopes.length) {
      case 0:
         result = CollectionUtils.emptyList();
         break;
      case 1:
         result = this.scopes[0].getContributedDescriptors(kindFilter, nameFilter);
         break;
      default:
         result = null;
         for (ScopeMember scope : this.scopes) {
            result = ScopeUnion.union(result, scope.getContributedDescriptors(kindFilter, nameFilter));
         }

         if (result == null) {
            result = EmptyScope.emptyCollection();
         }
      }

      return result;
   }

   @Override
   public Set<Name> getClassifierNames() {
      return ScopeNames.collectClassifierNames(ArrayUtil.asIterable(this.scopes));
   }

   @Override
   public String toString() {
      return this.name;
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(ConstructorMarker marker) {
         this();
      }

      /**
       * Builds a scope from the given ones, skipping empty scopes and flattening nested chained scopes.
       */
      public final ScopeMember create(String debugName, Iterable<? extends ScopeMember> scopes) {
         NullChecks.checkParameter(debugName, "debugName");
         NullChecks.checkParameter(scopes, "scopes");
         ScopeList flattened = new ScopeList<>();

         for (ScopeMember scope : scopes) {
            // Empty is skipped by identity, so any other empty scope instance is kept.
            if (scope != ScopeMember.Empty.INSTANCE) {
               if (scope instanceof ChainedScope) {
                  // Only one level is unpacked: the nested array is added as it stands.
                  CollectionsExtensions.addAllArray(flattened, ChainedScope.scopesOf((ChainedScope) scope));
                  continue;
               }
               flattened.add(scope);
            }
         }

         return this.createFromList(debugName, flattened);
      }

      public final ScopeMember createFromList(String debugName, List<? extends ScopeMember> scopes) {
         NullChecks.checkParameter(debugName, "debugName");
         NullChecks.checkParameter(scopes, "scopes");
         int size = scopes.size();
         ScopeMember result;
         // Zero scopes give the shared Empty instance, and one scope is returned itself. debugName
         // is therefore used only when two or more scopes remain.
         if (size != 0) {
            if (size != 1) {
               // toArray copies the list, so later changes to the list do not reach this scope.
               result = new ChainedScope(debugName, scopes.toArray(new ScopeMember[0]), null);
            } else {
               result = scopes.get(0);
            }
         } else {
            result = ScopeMember.Empty.INSTANCE;
         }

         return result;
      }
   }
}
